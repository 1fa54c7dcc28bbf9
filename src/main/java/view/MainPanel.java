/*
 * Builds the start window, where a user types a username and password, picks Admin or Visitor, and
 * then either logs in or opens sign-up. Every decision goes through an IMainObserver registered
 * with addObserver. Login builds a User from the typed credentials and the museum's exhibition
 * list and passes it, together with both radio buttons, to checkUser; Sign in calls signIn.
 * Failures come back from the controller as exceptions and are shown by error in a modal dialog.
 * Closing the window asks for confirmation and, on Yes, saves through the observer and ends the
 * program.
 */
package view;

import exceptions.LoginExc;
import exceptions.UserNotFoundExc;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IMuseo;
import model.IUser;
import model.User;

/**
* The View class of the JFrame. It reppresents the initial window of the program.
*/

public class MainPanel extends JFrame {

	private static final long serialVersionUID = 12L;
	private static final String NAME = "MyMuseo - Ticket booking";
	private static final String STR_ERROR = "ERROR";
	private final JLabel labName = new JLabel(NAME);
	private final JLabel labUsername = new JLabel("Username");
	private final JLabel labPassword = new JLabel("Password");
	private final JTextField txtUsername = new JTextField(15);
	private final JPasswordField txtPassword = new JPasswordField(15);
	private final JLabel labChoose = new JLabel("Choose one of the alternative:");
	private final JRadioButton radAdmin = new JRadioButton("Admin");
	private final JRadioButton radVisitor = new JRadioButton("Visitor");
	private final JButton butSign = new JButton("Sign in");
	private final JButton butLogin = new JButton("Login");
	/**
	 * Set by addObserver; it must be set before either button is pressed or the window is closed,
	 * because every handler calls it.
	 */
	private IMainObserver observer;
	private Font f;

	/**
	 * Constructor
	 */
	public MainPanel() {
		this.setTitle(NAME);
		// The default close action is turned off so that the confirmation dialog in close decides
		// whether the program ends.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setSize(600, 500); // Dimension (in pixel)
		this.setResizable(false);
		this.setBounds(300, 175, this.getWidth(), this.getHeight());

		SpringLayout sprLayout = new SpringLayout();
		this.setLayout(sprLayout);

		// The group makes the two choices mutually exclusive, but neither starts selected, so the
		// Login handler has to check that one was picked.
		ButtonGroup radGroup = new ButtonGroup();
		radGroup.add(radAdmin);
		radGroup.add(radVisitor);

		f = new Font("Courier", Font.BOLD, 20);

		labName.setFont(f);
		this.add(labName);
		// Fixed offsets from the content pane's top-left corner: labels at x 150, inputs at x 250,
		// the role choice at y 250 and the buttons at y 300.
		sprLayout.putConstraint(SpringLayout.NORTH, labName, 40, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labName, 150, SpringLayout.WEST, getContentPane());

		this.add(labUsername);
		sprLayout.putConstraint(SpringLayout.NORTH, labUsername, 110, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labUsername, 150, SpringLayout.WEST, getContentPane());
		
		this.add(txtUsername);
		sprLayout.putConstraint(SpringLayout.NORTH, txtUsername, 110, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtUsername, 250, SpringLayout.WEST, getContentPane());
		
		this.add(labPassword);
		sprLayout.putConstraint(SpringLayout.NORTH, labPassword, 150, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labPassword, 150, SpringLayout.WEST, getContentPane());

		this.add(txtPassword);
		sprLayout.putConstraint(SpringLayout.NORTH, txtPassword, 150, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtPassword, 250, SpringLayout.WEST, getContentPane());
		
		this.add(labChoose);
		sprLayout.putConstraint(SpringLayout.NORTH, labChoose, 220, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labChoose, 150, SpringLayout.WEST, getContentPane());
		
		this.add(radAdmin);
		sprLayout.putConstraint(SpringLayout.NORTH, radAdmin, 250, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, radAdmin, 200, SpringLayout.WEST, getContentPane());

		this.add(radVisitor);
		sprLayout.putConstraint(SpringLayout.NORTH, radVisitor, 250, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, radVisitor, 260, SpringLayout.WEST, getContentPane());
		
		this.add(butSign);
		sprLayout.putConstraint(SpringLayout.NORTH, butSign, 300, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butSign, 270, SpringLayout.WEST, getContentPane());
		
		this.add(butLogin);
		sprLayout.putConstraint(SpringLayout.NORTH, butLogin, 300, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butLogin, 350, SpringLayout.WEST, getContentPane());
		
		this.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		
		this.butLogin.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The exception is built only so its message text can be reused; it is never
				// thrown.
				LoginExc logExp = new LoginExc("You have to choose one type of user.");
				if (!radAdmin.isSelected() && !radVisitor.isSelected())
					error(logExp.getMessage());
				else {
					// The User receives the typed username, the password field's text as a String,
					// and the museum's exhibition list as it is at the moment of login.
					IUser user = new User(txtUsername.getText(), txtPassword.getText(), observer.getMuseo().getExhibitions());
					try {
						// Both radio buttons are passed on so the controller can read which role
						// was chosen; a UserNotFoundExc or LoginExc is shown in a dialog and the
						// window stays open.
						observer.checkUser(user, radAdmin, radVisitor);
					} catch (UserNotFoundExc | LoginExc g) {
						error(g.getMessage());
					}
				}
			}
		});
		
		this.butSign.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				observer.signIn();
			}
		});
	}

	/**
	 * Method that add the controller
	 * @param observer
	 */
	public void addObserver(IMainObserver observer) {
		this.observer = observer;
	}
	
	/**
	 * Method that close the application when the users presses on "Yes"
	 */
	private void close() {
		// Any answer other than Yes, including closing the dialog, leaves the window open.
		int option = JOptionPane.showConfirmDialog(this, "Do you want to quit?", "Quit", JOptionPane.YES_NO_OPTION);
		if (option == JOptionPane.YES_OPTION) {
			// Data is saved before System.exit because exit stops the JVM and nothing after it
			// runs.
			observer.exitAndSave();
			System.exit(0);
		}
	}

	/**
	 * Getter for the text field
	 * @return
	 */
	public String getUsername() {
		// Returns the current username text, which is an empty string when the field is blank.
		return txtUsername.getText();
	}
	
	/**
	 * Method that shows an error's dialog
	 * @param message
	 */
	public void error(String message) {
		JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Method that rapresents the controller (and its methods) for Model and View
	 */
	public interface IMainObserver {
		
		public void setView(MainPanel panel);
		
		public void adminView(JRadioButton radAdmin, String admin) throws LoginExc;
		
		public void visitorView(JRadioButton radVisitor, String visitor) throws LoginExc;
		
		public void signIn();
		
		/**
		 * Called by Login only after a role has been selected; both exceptions it declares are
		 * caught there and shown as error dialogs.
		 */
		public void checkUser(IUser user, JRadioButton radAdmin, JRadioButton radVisitor) throws UserNotFoundExc, LoginExc;
		
		public void exitAndSave();
		
		public void loadData();
		
		/**
		 * Getter
		 * @return
		 */
		public IMuseo getMuseo();
	}
	
}
