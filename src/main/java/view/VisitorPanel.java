/*
 * Shows a logged-in visitor the museum's exhibitions in a scrollable list, together with the
 * username, a Logout button and a Booking button. The controller registers through addObserver;
 * fillJList then reads getMuseo().getExhibitions() and lists the toString text of each exhibition
 * in that order. Booking passes the visitor name and the index of the selected row to
 * bookingExhibition, so each row's position must match the exhibition's position in the museum's
 * list. An ExhibitionNotSelectedExc is shown in an error dialog. Logout is left to the controller,
 * and closing the window asks for confirmation before saving and ending the program.
 */
package view;

import exceptions.ExhibitionNotSelectedExc;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IExhibition;
import model.IMuseo;

public class VisitorPanel extends JFrame {

	private static final long serialVersionUID = 12L;
	private static final String NAME = "MyMuseo - Ticket booking";
	private static final String STR_ERROR = "ERROR";
	private final JLabel labExhibition = new JLabel("This is the list of the exhibitions");
	/**
	 * Holds plain Object items because fillJList replaces its data with an array built from
	 * Strings.
	 */
	private final JList<Object> exhibitions;
	/**
	 * Scroll pane around the exhibition list; here the name panel refers to this scroll pane, not
	 * to a window.
	 */
	private final JScrollPane panel;
	private final JLabel labUser = new JLabel("Username:");
	private final JLabel labName = new JLabel();
	private final JButton butLogout = new JButton("Logout");
	private final JLabel labChoose1 = new JLabel("If you want to visit one of these exhibitions and get a discount");
	private final JLabel labChoose2 = new JLabel("of 20% from the ticket's price, you have to click on 'Booking'");
	private final JButton butBooking = new JButton("Booking");
	private IVisitorPanelObserver observer;
	/**
	 * Username given to the constructor; it is shown in labName and sent with every booking.
	 */
	private String visitor;
	private Font f;

	/**
	 * Constructor
	 * @param visitor
	 */
	public VisitorPanel(String visitor) {
		this.visitor = visitor;
		labName.setText(visitor);
		setTitle(NAME);
		// The close action is turned off so that the confirmation dialog in close decides whether
		// the program exits.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setSize(600, 500); // Dimension (in pixel)
		setResizable(false);
		setBounds(300, 175, this.getWidth(), this.getHeight());

		exhibitions = new JList<Object>();
		panel = new JScrollPane(exhibitions, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		SpringLayout sprLayout = new SpringLayout();
		this.setLayout(sprLayout);

		f = new Font("Serif", Font.ITALIC, 16);

		labExhibition.setFont(f);
		labChoose1.setFont(f);
		labChoose2.setFont(f);

		add(labExhibition);
		sprLayout.putConstraint(SpringLayout.NORTH, labExhibition, 40, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labExhibition, 140, SpringLayout.WEST, getContentPane());

		add(panel);
		sprLayout.putConstraint(SpringLayout.NORTH, panel, 70, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, panel, 50, SpringLayout.WEST, getContentPane());
		// The scroll pane's east and south edges are tied to its own west and north edges, which
		// fixes it at 380 by 300 pixels with its top-left corner at (50, 70).
		sprLayout.putConstraint(SpringLayout.EAST, panel, 380, SpringLayout.WEST, panel);
		sprLayout.putConstraint(SpringLayout.SOUTH, panel, 300, SpringLayout.NORTH, panel);
		
		add(labChoose1);
		// The two hint lines and the Booking button sit below the list, which ends at y 370 (70 +
		// 300).
		sprLayout.putConstraint(SpringLayout.NORTH, labChoose1, 380, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labChoose1, 50, SpringLayout.WEST, getContentPane());
		
		add(labChoose2);
		sprLayout.putConstraint(SpringLayout.NORTH, labChoose2, 400, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labChoose2, 50, SpringLayout.WEST, getContentPane());
		
		add(butBooking);
		sprLayout.putConstraint(SpringLayout.NORTH, butBooking, 430, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butBooking, 50, SpringLayout.WEST, getContentPane());
		
		add(labUser);
		sprLayout.putConstraint(SpringLayout.NORTH, labUser, 30, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labUser, 440, SpringLayout.WEST, getContentPane());
		
		add(labName);
		sprLayout.putConstraint(SpringLayout.NORTH, labName, 30, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, labName, 510, SpringLayout.WEST, getContentPane());

		add(butLogout);
		sprLayout.putConstraint(SpringLayout.NORTH, butLogout, 50, SpringLayout.NORTH, getContentPane());
		sprLayout.putConstraint(SpringLayout.WEST, butLogout, 480, SpringLayout.WEST, getContentPane());
		
		this.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		
		this.butLogout.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				observer.logout();
			}
		});
		
		this.butBooking.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// getSelectedIndex returns -1 when no row is selected; the value is passed on
				// unchanged, and an ExhibitionNotSelectedExc from the controller is caught below
				// and shown as an error.
				int indice = exhibitions.getSelectedIndex();
				try {
					observer.bookingExhibition(visitor, indice);
				} catch (ExhibitionNotSelectedExc g) {
					error(g.getMessage());
				}
			}
		});
	}
	
	/**
	 * Method that shows an error's dialog
	 * @param message
	 */
	public void error(String message) {
		JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Getter
	 * @return
	 */
	public String getVisitor() {
		return visitor;
	}
	
	/**
	 * Method that fill the panel's JList
	 */
	public void fillJList() {
		// The model serves only as a builder: its toArray copy goes to setListData, which gives
		// the JList a new model on each run and clears any selection.
		DefaultListModel<String> list = new DefaultListModel<String>();
		// Must run after addObserver; an empty exhibition list leaves the JList empty.
		for (IExhibition exhibition : observer.getMuseo().getExhibitions()) {
			list.addElement(exhibition.toString());
		}
		exhibitions.setListData(list.toArray());
	}
	
	/**
	 * Method that close the application when the users presses on "Yes"
	 */
	private void close() {
		// Any answer other than Yes keeps the window open.
		int option = JOptionPane.showConfirmDialog(this, "Do you want to quit?", "Quit", JOptionPane.YES_NO_OPTION);
		if (option == JOptionPane.YES_OPTION) {
			// exitAndSave runs first because System.exit ends the JVM and nothing after it runs.
			observer.exitAndSave();
			System.exit(0);
		}
	}
	
	/**
	 * Method that add the controller
	 * @param observer
	 */
	public void addObserver(IVisitorPanelObserver observer) {
		// Must be called before fillJList or before any button is used, because both read this
		// field.
		this.observer = observer;
	}
	
	/**
	 * Method that rapresents the controller for Model and View
	 */
	public interface IVisitorPanelObserver {
		
		/**
		 * Method that set the view
		 * @param panel
		 */
		public void setView(VisitorPanel panel);
		
		/**
		 * Method that books the selected exhibition for the visitor
		 * @param visitor
		 * @param indice
		 * @throws ExhibitionNotSelectedExc
		 */
		public void bookingExhibition(String visitor, int indice) throws ExhibitionNotSelectedExc;
		
		/**
		 * Saves the data before the application exits
		 */
		public void exitAndSave();
		
		/**
		 * Method that return to the opener JFrame
		 */
		public void logout();
		
		/**
		 * Getter
		 * @return
		 */
		public IMuseo getMuseo();
		
	}
}
