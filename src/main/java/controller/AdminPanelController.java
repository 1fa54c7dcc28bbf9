package controller;

import exceptions.ExhibitionNotSelectedExc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import model.IAdmin;
import model.IExhibition;
import model.IMuseo;

import view.AddExhibitionPanel;
import view.AdminPanel;
import view.EditExhibitionPanel;
import view.MainPanel;

/**
 *Controller class for the admin panel for the admin type user
 */
public class AdminPanelController implements AdminPanel.IAdminPanelObserver {
    
    /**
     * Generic message shown when writing the museo file fails.
     */
    private final static String STR_ERROR = "ERROR";
    
    private final IMuseo museo;
    private AdminPanel admPanel;
    
    /**
     *Constructor class for the museo model class
     * @param museo Model class
     */
    public AdminPanelController(IMuseo museo) {
        this.museo = museo;
    }
    
    /**
     * This method allow to set an instance of the admin view panel class
     * @param view Admin view panel
     */
    @Override
    public void setView(AdminPanel view) {
        this.admPanel = view;
        admPanel.addObserver(this);
    }
    
    /**
     * This method allow to open the Add exhibitions view window for the admin user
     * @param admin String name of the admin user
     */
    @Override
    public void addExhibition(String admin) {
        AddExhibitionPanel addPanel = new AddExhibitionPanel(admPanel);
        // The new controller shares this museo, so an added exhibition appears when the list is
        // refilled.
        AddExhibitionController addController = new AddExhibitionController(museo);
        addController.setView(addPanel);
        // Stays disabled until the add dialog calls back or backAndSave, which re-enable it.
        admPanel.setEnabled(false);
        addPanel.setVisible(true);
    }
    
    /**
     * This method allow to open the Edit exhibitions view window for the admin user
     * @param indice int index of the exhibition in the exhibitions list in the museo model class.
     * @throws ExhibitionNotSelectedExc If no exhibition is selected.
     */
    @Override
    public void editExhibition(int indice) throws ExhibitionNotSelectedExc {
        // -1 stands for no exhibition being selected.
        if(indice==-1){
            throw new ExhibitionNotSelectedExc("Please, you have to select an exhibition to edit.");
        }else{
            EditExhibitionPanel editPanel = new EditExhibitionPanel(admPanel,indice);
            // The index is fixed when the dialog opens, and the edit controller reads the
            // exhibition at that position on save.
            EditExhibitionController editController = new EditExhibitionController(museo,indice);
            editController.setView(editPanel);
            admPanel.setEnabled(false);
            editPanel.setVisible(true);
        }
    }
    
    /**
     * This method allow to delete an existing exhibition in the museo class.
     * @param indice int index of the exhibition in the exhibitions list in the museo model class.
     * @throws ExhibitionNotSelectedExc If no exhibition is selected.
     */
    @Override
    public void deleteExhibition(int indice) throws ExhibitionNotSelectedExc {
        if(indice==-1){
            throw new ExhibitionNotSelectedExc("Please, you have to select an exhibition to delete.");
        }else{
            IExhibition exhibition = museo.getExhibitions().get(indice);
            IAdmin admin = null;
            // Finds the logged-in admin by username. If several admins share the name, the last
            // one in the list is used.
            for (IAdmin adm : museo.getAdmins()) {
                if( adm.getUsername().equals(admPanel.getAdmin()) ){
                admin=adm;
                }
    }
            museo.deleteExhibition(exhibition, admin);
            // Refills the list so that the shown positions match the museo's exhibitions after
            // removal.
            admPanel.fillJList();
        }
    }
    
    /**
     * This method allow to save every change in the museo class, to a .dat
     */
    @Override
    public void exitAndSave() {

        // Overwrites MyMuseo.dat in the working directory with the whole museo object graph, the
        // same file MainController.loadData reads. Every object reachable from museo must be
        // Serializable. Otherwise writeObject throws an IOException and only the error message
        // appears.
        try (FileOutputStream fos = new FileOutputStream("MyMuseo.dat");
            ObjectOutputStream oos = new ObjectOutputStream(fos)) {

            oos.writeObject(museo);

        } catch (IOException e) {
            admPanel.error(STR_ERROR);
        }
    }
    
    /**
     * This method allow to logout the user and go back to the main window of the application.
     */
    @Override
    public void logout() {
        // The new main window gets the same museo in memory, so changes not yet saved survive the
        // logout.
        MainPanel mainPanel = new MainPanel();
        MainController mainController = new MainController(museo);
        mainController.setView(mainPanel);
        mainPanel.setVisible(true);
        admPanel.dispose();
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
