/*
 * Shows a sign-up form with a username field and a password field, and forwards its two buttons to
 * an ISignObserver set through addObserver. Save calls backAndSave with the opening MainPanel; an
 * EmptyFieldExc or UserExistExc from it is shown in an error dialog while the form stays open.
 * Return calls back. The setters and getters let the controller fill and read the fields. Close
 * runs when the window's close button is pressed, re-enables the MainPanel and disposes this
 * frame.
 */
package view;

import exceptions.EmptyFieldExc;
import exceptions.UserExistExc;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IMuseo;

/**
* The View class of the JFrame
*/

public class SignPanel extends JFrame{

	private static final long serialVersionUID = 12L;
	private static final String NAME = "MyMuseo - Ticket booking";
	private static final String STR_ERROR = "ERROR";
	private final JLabel labEtichetta = new JLabel("Submit your username and password, then you can login");
	private final JLabel labUsername = new JLabel("Username");
	private final JTextField txtUsername = new JTextField(15);
	private final JLabel labPassword = new JLabel("Password");
	private final JPasswordField txtPassword = new JPasswordField(15);
	private final JButton butReturn = new JButton("Return");
	private final JButton butSave = new JButton("Save");
	/**
	 * The login window that opened this form; both buttons hand it to the observer, and close
	 * re-enables it.
	 */
	private final MainPanel panel;
	/**
	 * Set by addObserver; it must be set before either button is used, because both handlers call
	 * it.
	 */
	private ISignObserver observer;
	private Font f;
	
	/**
	 * Constructor
	 * @param panel
	 */
	public SignPanel (MainPanel panel) {
		this.panel = panel;
		setTitle(NAME);
		// With the default close action off, the close button on the title bar runs close through
		// the listener below, so the MainPanel is re-enabled when the user closes this window.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setSize(600, 500);
		setResizable(false);
		setBounds(300, 175, this.getWidth(), this.getHeight());
		
		SpringLayout sprLayout = new SpringLayout();
		this.setLayout(sprLayout);
		
		f = new Font("Serif", Font.ITALIC, 16);
		
		labEtichetta.setFont(f);
		this.add(labEtichetta);
		// Offsets are fixed from the content pane's top-left corner: the prompt at y 130, labels
		// at x 170, fields at x 270, and both buttons on one row at y 250.
		sprLayout.putConstraint(SpringLayout.NORTH, labEtichetta, 130, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labEtichetta, 110, SpringLayout.WEST, getContentPane());
		
		this.add(labUsername);
		sprLayout.putConstraint(SpringLayout.NORTH, labUsername, 180, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labUsername, 170, SpringLayout.WEST, getContentPane());
		
		this.add(txtUsername);
		sprLayout.putConstraint(SpringLayout.NORTH, txtUsername, 180, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtUsername, 270, SpringLayout.WEST, getContentPane());
		
		this.add(labPassword);
		sprLayout.putConstraint(SpringLayout.NORTH, labPassword, 210, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labPassword, 170, SpringLayout.WEST, getContentPane());
		
		this.add(txtPassword);
		sprLayout.putConstraint(SpringLayout.NORTH, txtPassword, 210, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtPassword, 270, SpringLayout.WEST, getContentPane());
		
		this.add(butReturn);
		sprLayout.putConstraint(SpringLayout.NORTH, butReturn, 250, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butReturn, 110, SpringLayout.WEST, getContentPane());
		
		this.add(butSave);
		sprLayout.putConstraint(SpringLayout.NORTH, butSave, 250, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butSave, 190, SpringLayout.WEST, getContentPane());

		this.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		
		this.butReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				observer.back(panel);
			}
		});
		
		this.butSave.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					// Both failures from the controller are reported the same way, through error,
					// so the user can correct the fields and press Save again.
					observer.backAndSave(panel);
				} catch (EmptyFieldExc | UserExistExc g) {
					error(g.getMessage());
				}
			}
		});
	}
	
	/**
	 * Setter
	 * @param username
	 */
	public void setUsername(String username) {
		txtUsername.setText(username);
	}
	
	/**
	 * Setter
	 * @param password
	 */
	public void setPassword(String password) {
		// Passing an empty string clears the field.
		txtPassword.setText(password);
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getUsername() {
		return txtUsername.getText();
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getPassword() {
		// Reads the password as a String from the password field; a blank field gives an empty
		// string.
		return txtPassword.getText();
	}
	
	/**
	 * Method that return to the opener JFrame 
	 */
	public void close() {
		// Makes the login window usable again before this frame is released.
		panel.setEnabled(true);
		this.dispose();
	}
	
	/**
	 * Method that shows an error's dialog
	 * @param message
	 */
	public void error(String message) {
		JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Method that add the controller
	 * @param observer
	 */
	public void addObserver(ISignObserver observer) {
		this.observer = observer;
	}
	
	/**
	 * Method that rapresent the controller for Model and View
	 */
	public interface ISignObserver {
		
		/**
		 * Method that set the view
		 * @param panel
		 */
		public void setView(SignPanel panel);
		
		/**
		 * Method that checks if the fields are empty or if the user exist
		 * @param panel
		 * @throws EmptyFieldExc
		 * @throws UserExistExc
		 */
		public void backAndSave(MainPanel panel) throws EmptyFieldExc, UserExistExc;
		
		/**
		 * Method that return to the opener JFrame
		 * @param panel
		 */
		public void back(MainPanel panel);
		
		/**
		 * Getter
		 * @return
		 */
		public IMuseo getMuseo();
	}
}
