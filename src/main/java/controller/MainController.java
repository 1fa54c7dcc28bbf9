package controller;

import exceptions.LoginExc;
import exceptions.UserNotFoundExc;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JRadioButton;

import model.IAdmin;
import model.IMuseo;
import model.IUser;
import model.IVisitor;
import model.Museo;

import view.AdminPanel;
import view.MainPanel;
import view.SignPanel;
import view.VisitorPanel;

/**
 *Controller class for the main panel for all the users
 */
public class MainController implements MainPanel.IMainObserver {

    private MainPanel view;
    /**
     * Not final because loadData replaces it. With the no-argument constructor it stays null until
     * loadData runs.
     */
    private IMuseo museo;
    
    private static final String ERR_SAVE="There was an error during the saving.";
    private static final String ERR_LOAD="There was en error during the loading.";
 
    /**Constructor class for the main panel controller
     */
    public MainController() {
    }
    
    /**
     *Constructor class for the museo model class
     * @param museo Model class
     */
    public MainController(IMuseo museo) {
        this.museo = museo;
    }
    
    @Override
    public void setView(MainPanel mainPanel) {
        this.view = mainPanel;
        view.addObserver(this);
    }
    
    /**
     * This method allow to check the if the user information (username and password) written in the login
     * are already stored in the visitor and admin list.
     * @param user IUser user created based on the form for the login
     * @param radAdmin Admin JRadioButton
     * @param radVisitor Visitor JRadioButton
     * @throws exceptions.UserNotFoundExc If user is not found
     * @throws exceptions.LoginExc error in the login
     */
    @Override
    public void checkUser(IUser user,JRadioButton radAdmin,JRadioButton radVisitor)throws UserNotFoundExc,LoginExc{
        boolean trovato=false;
        
        // Every match calls the view method for its type, admins first. That method throws
        // LoginExc when the matching radio button is not selected, which ends the search at once.
        for (IAdmin admin : museo.getAdmins()) {
            if(user.getUsername().equals(admin.getUsername()) && user.getPassword().equals(admin.getPassword())){
                trovato=true;
                adminView(radAdmin,admin.getUsername());
            }
        }
        for (IVisitor visitor : museo.getVisitors()) {
            if(user.getUsername().equals(visitor.getUsername()) && user.getPassword().equals(visitor.getPassword())){
                trovato=true;
                visitorView(radVisitor,visitor.getUsername());
            }
        }
        // Thrown only when no admin and no visitor matched on both username and password.
        if(!trovato){
            throw new UserNotFoundExc("Username and password doesn't match with any existing combination.");
        }
    }


    
    /**
     * This method allow to open the view of the admin for every kind of editing or just for viewing
     * @param radAdmin Admin JRadioButton
     * @param admin Admin name of the user
     * @throws LoginExc error in the login
     */
    @Override
    public void adminView(JRadioButton radAdmin,String admin) throws LoginExc {

        // The role chosen in the login form must agree with the list the user was found in.
        if(radAdmin.isSelected()){
            AdminPanel admPanel = new AdminPanel(admin);
            AdminPanelController admContr = new AdminPanelController(museo);
            admContr.setView(admPanel);
            // The main window is disposed before the admin panel is filled and shown.
            view.dispose();
            admPanel.fillJList();
            admPanel.setVisible(true);
        }else{
            throw new LoginExc("There is an error in the login.");
        }
    }
    
    /**
     * This method allow to open the view of the visitor for booking exhibitions
     * @param radVisitor Visitor JRadioButton
     * @param visitor Visitor name of the user
     * @throws LoginExc error in the login
     */
    @Override
    public void visitorView(JRadioButton radVisitor,String visitor) throws LoginExc {
        // The visitor radio button must be selected, or login fails even with correct credentials.
        if(radVisitor.isSelected()){
            VisitorPanel visPanel = new VisitorPanel(visitor);
            VisitorPanelController visContr = new VisitorPanelController(museo);
            visContr.setView(visPanel);
            view.dispose();
            visPanel.fillJList();
            visPanel.setVisible(true);
        }else{
            throw new LoginExc("There is an error in the login.");
        }
    }

    /**
     * This method allow to open the sign in view for a new user adding it to the visitor list
     */
    @Override
    public void signIn(){
        SignPanel signPanel = new SignPanel(view);
        SignPanelController signContr = new SignPanelController(museo);
        signContr.setView(signPanel);
        // Stays disabled until SignPanelController re-enables it through back or backAndSave.
        view.setEnabled(false);
        signPanel.setVisible(true);
    }
    
    /**
     * This method allow to save every change in the museo class, to a .dat
     */
    @Override
    public void exitAndSave(){
        // Overwrites MyMuseo.dat, the same file loadData reads.
        try (FileOutputStream fos = new FileOutputStream("MyMuseo.dat");
            ObjectOutputStream oos = new ObjectOutputStream(fos)) {
        
            oos.writeObject(museo);
            
        } catch (IOException ex) {
            view.error(ERR_SAVE);
        }
    }
    
    /**
     * This method allow to load the save museo object with every change
     */
    @Override
    public void loadData(){
        // Any failure, including a missing file, shows an error and replaces museo with an empty
        // Museo, so the application still starts with no data.
        try (FileInputStream fis = new FileInputStream("MyMuseo.dat");
            ObjectInputStream ois = new ObjectInputStream(fis)) {
            
            // The file's root object must implement IMuseo. A ClassCastException lands in the
            // general catch below.
            museo= (IMuseo)ois.readObject();
            
        } catch (EOFException ex) {
            // An empty or cut-off file ends here and shows the exception's own message instead of
            // ERR_LOAD.
            view.error(ex.getMessage());
            museo = new Museo();
        } catch (Exception ex) {
            view.error(ERR_LOAD);
            museo = new Museo();
        }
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
