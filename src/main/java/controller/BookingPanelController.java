package controller;

import model.IMuseo;

import view.BookingPanel;
import view.VisitorPanel;

/**
 *Controller class for the book panel for the all the users.
 */
public class BookingPanelController implements BookingPanel.IBookObserver {
    
    private final IMuseo museo;
    private BookingPanel panel;
    
    /**Constructor class for the museo model class
     * @param museo Model class
     */
    public BookingPanelController(IMuseo museo) {
        this.museo = museo;
    }
    
    /**
     * This method allow to set an instance of the book panel view panel class
     * @param view Booking view panel
     */
    @Override
    public void setView(BookingPanel view) {
        this.panel = view;
        panel.addObserver(this);
        // Runs after addObserver, so the panel already has this controller when it builds its
        // labels.
        panel.createLabel();
    }
    
    /**
     * This method allow to come back to the visitor view panel without saving anything.
     * @param panel Type visitor view panel
     */
    @Override
    public void back(VisitorPanel panel) {
        // Re-enables the visitor panel disabled by VisitorPanelController.bookingExhibition.
        // Nothing is written to the museo.
        panel.setEnabled(true);
        this.panel.dispose();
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
