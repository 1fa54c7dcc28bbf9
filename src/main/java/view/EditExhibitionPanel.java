/*
 * Shows a fixed-size window with four text fields for one exhibition's title, author, start date
 * and end date, and hands every user action to an IEditObserver. The controller registers through
 * addObserver, after which createLabel copies the exhibition at position indice of the museum's
 * list into the fields. Edit calls backAndSave and Return calls back, both with the opening
 * AdminPanel. Closing the window runs close, which re-enables that AdminPanel and disposes this
 * frame. The getters let the controller read what the user typed, and disableTexting makes the
 * form read-only.
 */
package view;

import exceptions.EmptyFieldExc;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IExhibition;
import model.IMuseo;

public class EditExhibitionPanel extends JFrame {

	private static final long serialVersionUID = 12L;
	private static final String NAME = "MyMuseo - Ticket booking";
	private static final String STR_ERROR = "ERROR";
	private final JLabel labEtichetta = new JLabel("Edit an exhibition");
	private final JLabel labHeader = new JLabel("Title");
	private final JTextField txtHeader = new JTextField(30);
	private final JLabel labAuthor = new JLabel("Author");
	private final JTextField txtAuthor = new JTextField(30);
	private final JLabel labStart = new JLabel("Starting date");
	private final JTextField txtStart = new JTextField(30);
	private final JLabel labEnd = new JLabel("Ending date");
	private final JTextField txtEnd = new JTextField(30);
	private final JButton butEdit = new JButton("Edit");
	private final JButton butReturn = new JButton("Return");
	/**
	 * Controller set by addObserver; it stays null until then, so addObserver must run before
	 * createLabel or before either button is pressed.
	 */
	private IEditObserver observer;
	/**
	 * Opener window; it is passed to the observer on Edit and Return and re-enabled by close.
	 */
	private final AdminPanel panel;
	/**
	 * Position of the edited exhibition in the list returned by getMuseo().getExhibitions(); it
	 * must be a valid position when createLabel runs.
	 */
	private final int indice;
	private Font f;
	
	/**
	 * Constructor
	 * @param panel
	 */
	public EditExhibitionPanel(AdminPanel panel, int indice) {
    	this.panel = panel;
    	this.indice = indice;
		setTitle(NAME);
		// The close button on the title bar is routed through the window listener below, so it
		// runs close and re-enables the opener.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setSize(600, 500);
		setResizable(false);
		// Keeps the 600 by 500 size set just above and only moves the frame's top-left corner to
		// (300, 175).
		setBounds(300, 175, this.getWidth(), this.getHeight());

		SpringLayout sprLayout = new SpringLayout();
		this.setLayout(sprLayout);
		
		f = new Font("Serif", Font.ITALIC, 16);

		labEtichetta.setFont(f);
		this.add(labEtichetta);
		// Every component is pinned by fixed offsets from the content pane's top-left corner:
		// labels at x 100, fields at x 200, rows 30 pixels apart starting at y 130, and both
		// buttons on one row at y 270.
		sprLayout.putConstraint(SpringLayout.NORTH, labEtichetta, 80, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labEtichetta, 60, SpringLayout.WEST, getContentPane());

		this.add(labHeader);
		sprLayout.putConstraint(SpringLayout.NORTH, labHeader, 130, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labHeader, 100, SpringLayout.WEST, getContentPane());
		
		this.add(txtHeader);
		sprLayout.putConstraint(SpringLayout.NORTH, txtHeader, 130, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtHeader, 200, SpringLayout.WEST, getContentPane());
		
		this.add(labAuthor);
		sprLayout.putConstraint(SpringLayout.NORTH, labAuthor, 160, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labAuthor, 100, SpringLayout.WEST, getContentPane());
		
		this.add(txtAuthor);
		sprLayout.putConstraint(SpringLayout.NORTH, txtAuthor, 160, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtAuthor, 200, SpringLayout.WEST, getContentPane());

		this.add(labStart);
		sprLayout.putConstraint(SpringLayout.NORTH, labStart, 190, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labStart, 100, SpringLayout.WEST, getContentPane());
		
		this.add(txtStart);
		sprLayout.putConstraint(SpringLayout.NORTH, txtStart, 190, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtStart, 200, SpringLayout.WEST, getContentPane());
		
		this.add(labEnd);
		sprLayout.putConstraint(SpringLayout.NORTH, labEnd, 220, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labEnd, 100, SpringLayout.WEST, getContentPane());
		
		this.add(txtEnd);
		sprLayout.putConstraint(SpringLayout.NORTH, txtEnd, 220, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, txtEnd, 200, SpringLayout.WEST, getContentPane());
		
		this.add(butReturn);
		sprLayout.putConstraint(SpringLayout.NORTH, butReturn, 270, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butReturn, 60, SpringLayout.WEST, getContentPane());
		
		this.add(butEdit);
		sprLayout.putConstraint(SpringLayout.NORTH, butEdit, 270, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butEdit, 140, SpringLayout.WEST, getContentPane());
		
		this.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				close();
			}
		});

		this.butEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					// An EmptyFieldExc from the controller is shown in an error dialog and the
					// frame stays open, so the user can fill the field and press Edit again.
					observer.backAndSave(panel);
				} catch (EmptyFieldExc g) {
					error(g.getMessage());
				}
			}
		});

		this.butReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				observer.back(panel);
			}
		});
	}
	
	/**
	 * Method that return the text fields
	 * @return
	 */
	public String getHeader() {
		// Returns the raw field text, which is an empty string when the field is blank; nothing is
		// trimmed here.
		return txtHeader.getText();
	}
	
	/**
	 * Method that return the text fields
	 * @return
	 */
	public String getAuthor() {
		return txtAuthor.getText();
	}
	
	/**
	 * Method that return the text fields
	 * @return
	 */
	public String getStartDate() {
		// Dates are kept as typed text, and this panel never checks their format or their order.
		return txtStart.getText();
	}
	
	/**
	 * Method that return the text fields
	 * @return
	 */
	public String getEndDate() {
		return txtEnd.getText();
	}
	
	/**
	 * Method that fill the text field with the data of a selected exhibition
	 */
	public void createLabel() {
		// Each field is filled from the exhibition at position indice, so calling this again
		// overwrites whatever the user typed with the stored values.
		txtHeader.setText(observer.getMuseo().getExhibitions().get(indice).getHeader());
		txtAuthor.setText(observer.getMuseo().getExhibitions().get(indice).getAuthor());
		txtStart.setText(observer.getMuseo().getExhibitions().get(indice).getStartDate());
		txtEnd.setText(observer.getMuseo().getExhibitions().get(indice).getEndDate());
	}
	
	/**
	 * Method that disables the writing mode in the text fields
	 */
	public void disableTexting() {
		// The fields still show their text and the getters still return it; only editing from the
		// keyboard is blocked.
		txtHeader.setEditable(false);
		txtAuthor.setEditable(false);
		txtStart.setEditable(false);
		txtEnd.setEditable(false);
	}
	
	/**
	 * Method that return to the opener JFrame 
	 */
	public void close() {
		// Makes the opener usable again, then releases this frame's window.
		panel.setEnabled(true);
		this.dispose();
	}
	
	/**
	 * Method that shows an error's dialog
	 * @param message
	 */
	public void error(String message) {
		// The dialog is modal with this frame as its parent, so the call returns only after the
		// user dismisses it.
		JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Method that add the controller
	 * @param observer
	 */
	public void addObserver(IEditObserver observer) {
		this.observer = observer;
	}

	/**
	 * Method that rapresents the controller's methods for Model and View
	 */
	public interface IEditObserver {
		
		public void setView(EditExhibitionPanel panel);
		
		/**
		 * Called by the Edit button with the opener; an EmptyFieldExc it throws is caught in that
		 * handler and shown through error.
		 */
		public void backAndSave(AdminPanel panel) throws EmptyFieldExc;
		
		/**
		 * Method that return to the opener JFrame
		 * @param panel
		 */
		public void back(AdminPanel panel);
		
		/**
		 * Getter
		 * @return
		 */
		public IMuseo getMuseo();
	}
}
