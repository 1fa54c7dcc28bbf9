package controller;

import exceptions.EmptyFieldExc;

import model.IExhibition;
import model.IMuseo;

import view.AdminPanel;
import view.EditExhibitionPanel;

/**
 *Controller class for the edit exhibition panel for the admin.
 */
public class EditExhibitionController implements EditExhibitionPanel.IEditObserver{
    private final IMuseo museo;
    private EditExhibitionPanel panel;
    /**
     * Position in museo.getExhibitions() fixed when the dialog opened. The admin panel stays
     * disabled meanwhile, so the list is not changed from there.
     */
    private final int indice;
    
    /**Constructor class for the museo model class
     * @param museo Model class
     * @param indice int index of the exhibition in the exhibitions list in the museo model class.
     */
    public EditExhibitionController(IMuseo museo,int indice) {
        this.museo = museo;
        this.indice=indice;
    }
    
    /**
     * This method allow to set an instance of the edit exhibition view panel class
     * @param view Edit exhibition view panel
     */
    @Override
    public void setView(EditExhibitionPanel view) {
        this.panel = view;
        panel.addObserver(this);
        panel.createLabel();
    }
    
    /**
     * This method allow to change the attributes of an exhibition in the museo model class.
     * @param panel Admin view panel
     * @throws EmptyFieldExc If a field is empty when the save button is pressed
     */
    @Override
    public void backAndSave(AdminPanel panel) throws EmptyFieldExc {
        // Fetched before the fields are checked, so an index outside the list throws
        // IndexOutOfBoundsException even when fields are empty.
        IExhibition exhibition = museo.getExhibitions().get(indice);
        // Same rule as adding: only empty strings are rejected. No setter runs unless all four
        // pass, so a failed save leaves the exhibition unchanged.
        if(this.panel.getHeader().length()!=0 && this.panel.getAuthor().length()!=0
            && this.panel.getStartDate().length()!=0 && this.panel.getEndDate().length()!=0) {
            // Changes the object held in the list itself, so no replace call on the museo is
            // needed. The refill below shows the new values.
            exhibition.setHeader(this.panel.getHeader());
            exhibition.setAuthor(this.panel.getAuthor());
            exhibition.setStartDate(this.panel.getStartDate());
            exhibition.setEndDate(this.panel.getEndDate());
            panel.fillJList();
            panel.setEnabled(true);
            this.panel.dispose();
        }else{
            throw new EmptyFieldExc("Please, you have to fill all the fields.");
        }
    }
    
    /**
     * Closes without saving. The admin panel must be re-enabled, otherwise it stays disabled.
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
