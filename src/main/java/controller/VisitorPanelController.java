package controller;

import exceptions.ExhibitionNotSelectedExc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import model.IMuseo;

import view.BookingPanel;
import view.MainPanel;
import view.VisitorPanel;

/**
 *Controller class for the visitor panel for the visitor type user
 */
public class VisitorPanelController implements VisitorPanel.IVisitorPanelObserver {
    
    private final static String STR_ERROR = "ERROR";
    
    private final IMuseo museo;
    private VisitorPanel visPanel;
    
    /**Constructor class for the museo model class
     * @param museo Model class
     */
    public VisitorPanelController(IMuseo museo) {
        this.museo = museo;
    }
    
    /**
     * This method allow to set an instance of the visitor view panel class
     * @param view Visitor view panel
     */
    @Override
    public final void setView(VisitorPanel view) {
        this.visPanel = view;
        visPanel.addObserver(this);
    }
    
    /**
     *This method allow to open the view for booking an exhibition for a visitor.
     * @param visitor Visitor name of the user logged
     * @param indice int index of the exhibition in the exhibitions list in the museo model class.
     * @throws ExhibitionNotSelectedExc If no exhibition is selected.
     */
    @Override
    public void bookingExhibition(String visitor,int indice) throws ExhibitionNotSelectedExc {
        // -1 stands for no exhibition being selected.
        if(indice==-1){
            throw new ExhibitionNotSelectedExc("Please, you have to select an exhibition to book.");
        }else{
            // The booking dialog gets the visitor's name and the index of the chosen exhibition.
            BookingPanel bookPanel = new BookingPanel(visPanel,indice,visitor);
            BookingPanelController bookController = new BookingPanelController(museo);
            bookController.setView(bookPanel);
            bookPanel.createLabel();
            // Stays disabled until BookingPanelController.back re-enables it.
            visPanel.setEnabled(false);
            bookPanel.setVisible(true);
        }
        
    }

    
    
    /**
     * This method allow to save every change in the museo class, to a .dat
     */
    @Override
    public void exitAndSave() {

        // Overwrites MyMuseo.dat in the working directory, the same file MainController.loadData
        // reads. A write failure shows only the generic error.
        try (FileOutputStream fos = new FileOutputStream("MyMuseo.dat");
            ObjectOutputStream oos = new ObjectOutputStream(fos)) {

            oos.writeObject(museo);

        } catch (IOException e) {
            visPanel.error(STR_ERROR);
        }
    }
    
    /**
     * This method allow to logout the user and go back to the main window of the application.
     */
    @Override
    public void logout() {
        // The new main window gets the same museo in memory, so bookings not yet saved survive the
        // logout.
        MainPanel mainPanel = new MainPanel();
        MainController mainController = new MainController(museo);
        mainController.setView(mainPanel);
        mainPanel.setVisible(true);
        visPanel.dispose();
    }
    
    /**
     * This method allow to get the museo model class
     * @return IMuseo
     */
    @Override
    public IMuseo getMuseo() {
        return museo;
    }
}
