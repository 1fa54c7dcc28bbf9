/*
 * Admin window that lists the museum's exhibitions and offers Add, Edit, Delete and Logout
 * buttons. Every button forwards to an IAdminPanelObserver: Add passes the admin name, and Edit
 * and Delete pass the selected row index; when the observer throws ExhibitionNotSelectedExc, its
 * message appears in an error dialog. fillJList rebuilds the list from the observer's museum, so
 * row i is the exhibition at position i of getExhibitions. addObserver must run before fillJList,
 * before any button press and before the window is closed, since all of these use the observer.
 */
package view;

import exceptions.ExhibitionNotSelectedExc;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IExhibition;
import model.IMuseo;

public class AdminPanel extends JFrame {
    
    private static final String NAME = "MyMuseo - Ticket booking";
    private static final String STR_ERROR = "ERROR";
    private static final long serialVersionUID = 12L;

    private final JLabel labExhibition;
    /**
     * Holds each exhibition's toString text, not the objects, so rows are tied to exhibitions only
     * by their position.
     */
    private final JList<Object> exhibitions;
    private final JScrollPane panel;
    private final JLabel labUser;
    private final JLabel labName;
    private final JButton butLogout;
    private final JButton butAdd;
    private final JButton butEdit;
    private final JButton butDelete;
        
    private IAdminPanelObserver observer;
    /**
     * Username shown at the top right and passed to addExhibition, so the observer knows which
     * admin is adding.
     */
    private final String admin;
    private Font f;
        
    public AdminPanel(final String admin) {
        super();
        this.labExhibition = new JLabel("This is the list of the exhibitions");
        this.labUser = new JLabel("Username:");
        this.labName = new JLabel();
        this.butLogout = new JButton("Logout");
        this.butAdd = new JButton("Add");
        this.butEdit = new JButton("Edit");
        this.butDelete = new JButton("Delete");
        
        this.admin = admin;
        this.labName.setText(this.admin);
        this.setTitle(NAME);
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setSize(600, 500);
        this.setResizable(false);
        // Places the frame at (300, 175) and keeps the 600 x 500 size just set.
        this.setBounds(300, 175, this.getWidth(), this.getHeight());

        this.exhibitions = new JList<Object>();
        this.panel = new JScrollPane(this.exhibitions, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        final SpringLayout sprLayout = new SpringLayout();
        this.setLayout(sprLayout);
           
        this.f = new Font("Serif", Font.ITALIC, 16);
        this.labExhibition.setFont(this.f);
        this.add(this.labExhibition);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labExhibition, 40, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labExhibition, 140, SpringLayout.WEST, this.getContentPane());
       
        
        this.add(this.panel);
        sprLayout.putConstraint(SpringLayout.NORTH, this.panel, 70, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.panel, 50, SpringLayout.WEST, this.getContentPane());
        // East and south are tied to the pane's own west and north edges, giving a fixed 380 x 300
        // box from (50, 70) to (430, 370).
        sprLayout.putConstraint(SpringLayout.EAST, this.panel, 380, SpringLayout.WEST, this.panel);
        sprLayout.putConstraint(SpringLayout.SOUTH, this.panel, 300, SpringLayout.NORTH, this.panel); 

        this.add(this.butAdd);
        // Add, Edit and Delete sit in one row at y 400, 60 px apart starting from x 50.
        sprLayout.putConstraint(SpringLayout.NORTH, this.butAdd, 400, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butAdd, 50, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.butEdit);
        sprLayout.putConstraint(SpringLayout.NORTH, this.butEdit, 400, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butEdit, 110, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.butDelete);
        sprLayout.putConstraint(SpringLayout.NORTH, this.butDelete, 400, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butDelete, 170, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labUser);
        // The username caption and its value share y 30 at x 440 and x 510, with Logout below them
        // at y 50.
        sprLayout.putConstraint(SpringLayout.NORTH, this.labUser, 30, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labUser, 440, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labName);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labName, 30, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labName, 510, SpringLayout.WEST, this.getContentPane());

        this.add(this.butLogout);
        sprLayout.putConstraint(SpringLayout.NORTH, this.butLogout, 50, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butLogout, 480, SpringLayout.WEST, this.getContentPane());
      
        // DO_NOTHING_ON_CLOSE leaves the close button to this listener, which asks for
        // confirmation before quitting.
        this.addWindowListener(new WindowAdapter() { 
           @Override
           public void windowClosing(final WindowEvent event) { 
               close();
           }
       });
        
        this.butAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                observer.addExhibition(admin);
            }
        });
        
        this.butEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {                 
                // getSelectedIndex gives -1 when no row is selected, and that value is passed on
                // to the observer as it is.
                final int indice = exhibitions.getSelectedIndex();
                try {
                    observer.editExhibition(indice);
                } catch (ExhibitionNotSelectedExc ex) {
                    error(ex.getMessage());
                }
            }
        });
        
        this.butDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                // Selection is handled as for Edit; this code does not refill the list after the
                // call.
                final int indice = exhibitions.getSelectedIndex();
                try {
                    observer.deleteExhibition(indice);
                } catch (ExhibitionNotSelectedExc ex) {
                    error(ex.getMessage());
                }
            }
        });
        
        this.butLogout.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                // Logout asks for no confirmation, unlike closing the window.
                observer.logout();
            }
        });
    }
     
   /**
    * 
    * @param message
    *            to show as an error
    */
    public void error(final String message) {
       JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * 
     * @return current admin 
     */
    public String getAdmin() {
        return this.admin;
    }
         
    /**
     * fill the JList with the exhibitions currently in the museum.
     */
    public void fillJList() {
        // A fresh model is built on each call, and setListData replaces the whole list. With two
        // exhibitions, rows 0 and 1 show their toString lines in list order, so selecting row 1
        // makes Edit or Delete pass index 1.
        final DefaultListModel<String> list = new DefaultListModel<>();
        for (IExhibition exhibition : this.observer.getMuseo().getExhibitions()) {
            list.addElement(exhibition.toString());
        } 
        this.exhibitions.setListData(list.toArray());
    }
    
    private void close() {
        // Only YES saves and exits; NO or dismissing the dialog leaves the window open.
        final int option = JOptionPane.showConfirmDialog(this, "Do you want to quit?", "Quit", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            // exitAndSave must run before System.exit, because nothing after exit executes.
            this.observer.exitAndSave();
            System.exit(0);
        }
    }
         
    /**
     * Callback for this window; getMuseo supplies the model that fillJList reads, and
     * addExhibition receives the admin name.
     */
    public interface IAdminPanelObserver {
        
        void setView(AdminPanel view);
        
        void addExhibition(String admin);
        
        void editExhibition(int indice) throws ExhibitionNotSelectedExc;
        
        void deleteExhibition(int indice) throws ExhibitionNotSelectedExc;
        
        void exitAndSave();
        
        void logout();
        
        IMuseo getMuseo();
    }
    
    /**
     * Only one observer is kept; a later call replaces the earlier one.
     */
    public void addObserver(final IAdminPanelObserver observer) {
            this.observer = observer;
        }
   }
