package controller;

import exceptions.EmptyFieldExc;

import model.Exhibition;
import model.IExhibition;
import model.IMuseo;

import view.AddExhibitionPanel;
import view.AdminPanel;

/**
 *Controller class for the add exhibition panel for the admin type user
 */
public class AddExhibitionController implements AddExhibitionPanel.IAddObserver{
    private final IMuseo museo;
    private AddExhibitionPanel panel;
    
    /**Constructor class for the museo model class
     * @param museo Model class
     */
    public AddExhibitionController(IMuseo museo) {
        this.museo = museo;
    }
    
    /**
     * This method allow to set an instance of the add exhibition view panel class
     * @param view Add exhibition view panel
     */
    @Override
    public void setView(AddExhibitionPanel view) {
        this.panel = view;
        panel.addObserver(this);
    }
    
    /**
     * This method allow to add a new exhibition to the exhibitions list of the museo model class.
     * @param panel Admin view panel
     * @throws EmptyFieldExc If a field is empty when the save button is pressed
     */
    @Override
    public void backAndSave(AdminPanel panel) throws EmptyFieldExc {
        IExhibition exhibition = null;
        // All four fields must be non-empty. Only the length is checked, so text made only of
        // spaces still counts as filled in.
        if(this.panel.getHeader().length()!=0 && this.panel.getAuthor().length()!=0
            && this.panel.getStartDate().length()!=0 && this.panel.getEndDate().length()!=0) {
            exhibition = new Exhibition(
                    this.panel.getHeader(),this.panel.getAuthor()
                    , this.panel.getStartDate(),this.panel.getEndDate()
            );
        // The exhibition is built and added only after every field passes, so a failed save leaves
        // the museo unchanged.
        museo.addExhibition(exhibition, panel.getAdmin());
        panel.fillJList();
        // Re-enables the admin panel that AdminPanelController.addExhibition disabled while this
        // dialog was open.
        panel.setEnabled(true);
        this.panel.dispose();
        }else{
            throw new EmptyFieldExc("Please, you have to fill all the fields.");
        }
    }
    
    /**
     * Closes the dialog without touching the museo. The admin panel must be re-enabled here,
     * otherwise it stays disabled.
     */
    @Override
    public void back(AdminPanel panel) {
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
