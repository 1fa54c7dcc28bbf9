/*
 * Builds the main window and its controller and links them. It then loads data, and only after
 * that makes the window visible.
 */
package main;

import controller.MainController;

import view.MainPanel;

public class Main {

    private Main() { } 
         
    public static void main(final String[] args)  
    {  
        final MainPanel panel = new MainPanel();
        final MainController controller = new MainController();
        controller.setView(panel);
        controller.loadData();
        panel.setVisible(true);
       
    }  
}
