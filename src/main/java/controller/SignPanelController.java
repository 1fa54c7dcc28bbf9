package controller;

import exceptions.EmptyFieldExc;
import exceptions.UserExistExc;

import model.IMuseo;
import model.IVisitor;
import model.Visitor;

import view.MainPanel;
import view.SignPanel;

/**
 *Controller class for the sign in panel for new visitors
 */
public class SignPanelController implements SignPanel.ISignObserver{

    private final IMuseo museo;
    private SignPanel panel;

    /**Constructor class for the museo model class
     * @param museo Model class
     */
    public SignPanelController(IMuseo museo) {
        this.museo = museo;
    }

    /**
     * This method allow to set an instance of the sign in view panel class
     * @param view Sign in view panel
     */
    @Override
    public void setView(SignPanel view) {
        this.panel = view;
        panel.addObserver(this);
    }
    
    /**
     *This method allow to create a new visitor and added to the visitors list in the museo model class.
     * @param panel Main window view controller
     * @throws EmptyFieldExc If a field is empty when the save button is pressed
     * @throws UserExistExc If the username inserted already exists
     */
    @Override
    public void backAndSave(MainPanel panel) throws EmptyFieldExc, UserExistExc{
        IVisitor visitor = null;
        // Both fields must be non-empty. Uniqueness is checked only against visitors, with
        // case-sensitive String.equals.
        if(this.panel.getUsername().length()!=0 && this.panel.getPassword().length()!=0) {
            for (IVisitor vis : museo.getVisitors()) {
                if(this.panel.getUsername().equals(vis.getUsername())){
                    // Thrown before anything is added, so a duplicate leaves the visitors list
                    // unchanged and the dialog open.
                    throw new UserExistExc("The username inserted already exists. Please, change username.");
                }
            }
            // The new visitor is given the museo's current exhibitions list.
            visitor = new Visitor(
                this.panel.getUsername(), this.panel.getPassword(), museo.getExhibitions()
            );
            
            // Adds through the list returned by getVisitors, so it relies on that being the
            // museo's own modifiable list.
            museo.getVisitors().add(visitor);

        // Re-enables the main window that MainController.signIn disabled.
        panel.setEnabled(true);
        this.panel.dispose();
        }else{
            throw new EmptyFieldExc("Please, you have to fill all the fields.");
        }
    }

    /**
     * This method allow to come back to the main view panel without saving anything.
     * @param panel Main window view controller
     */
    @Override
    public void back(MainPanel panel) {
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
