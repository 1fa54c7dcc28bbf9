/*
 * Swing window for entering an exhibition's title, author, start date and end date in four text
 * fields. It is built with the AdminPanel it opens from and keeps a reference to it. The Add and
 * Return buttons hand that panel to an IAddObserver; the getters expose the field text, while the
 * setters and disableTexting let the caller prefill or lock the fields. close re-enables the
 * AdminPanel and disposes this window. addObserver must be called before either button is pressed.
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

import model.IMuseo;

public class AddExhibitionPanel extends JFrame {
    
    private static final long serialVersionUID = 12L;
    private static final String NAME = "MyMuseo - Ticket booking";
    private static final String STR_ERROR = "ERROR";
     
    private final JLabel labEtichetta;
    private final JLabel labHeader;
    private final JTextField txtHeader;
    private final JLabel labAuthor;
    private final JTextField txtAuthor;
    private final JLabel labStart;
    private final JTextField txtStart;
    private final JLabel labEnd;
    private final JTextField txtEnd;
    private final JButton butAdd;
    private final JButton butReturn;
        
    /**
     * Admin window this one was opened from; close re-enables it, and both buttons pass it to the
     * observer.
     */
    private final AdminPanel panel;
    /**
     * Set by addObserver; both button listeners dereference it, so it must be set before the
     * window is used.
     */
    private IAddObserver observer;
    private Font f;
        
    public AddExhibitionPanel(final AdminPanel panel) {
        super();
        this.labEtichetta = new JLabel("Add a new exhibition");
        this.labHeader = new JLabel("Title");
        this.txtHeader = new JTextField(30);
        this.labAuthor = new JLabel("Author");
        this.txtAuthor = new JTextField(30);
        this.labStart = new JLabel("Starting date");
        this.txtStart = new JTextField(30);
        this.labEnd = new JLabel("Ending date");
        this.txtEnd = new JTextField(30);
        this.butAdd = new JButton("Add");
        this.butReturn = new JButton("Return");

        this.panel = panel;
        this.setTitle(NAME);
        // Closing is left to the window listener below, which calls close instead of letting Swing
        // handle the window directly.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setSize(600, 500);
        this.setResizable(false);
        // Moves the frame to (300, 175) and keeps the 600 x 500 size just set, since getWidth and
        // getHeight return that size.
        this.setBounds(300, 175, this.getWidth(), this.getHeight());
        final SpringLayout sprLayout = new SpringLayout();
        this.setLayout(sprLayout);

        this.f = new Font("Serif", Font.ITALIC, 16);
        this.labEtichetta.setFont(this.f);
        this.add(this.labEtichetta);
        // Each component is pinned by its top and left edges to the content pane. Labels sit at x
        // 100 and text fields at x 200, in rows 30 px apart from y 130 to y 220.
        sprLayout.putConstraint(SpringLayout.NORTH, this.labEtichetta, 80, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labEtichetta, 60, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labHeader);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labHeader, 130, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labHeader, 100, SpringLayout.WEST, this.getContentPane());
        this.add(this.txtHeader);
        sprLayout.putConstraint(SpringLayout.NORTH, this.txtHeader, 130, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.txtHeader, 200, SpringLayout.WEST, this.getContentPane()); 
        
        this.add(this.labAuthor);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labAuthor, 160, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labAuthor, 100, SpringLayout.WEST, this.getContentPane());
        this.add(this.txtAuthor);
        sprLayout.putConstraint(SpringLayout.NORTH, this.txtAuthor, 160, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.txtAuthor, 200, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labStart);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labStart, 190, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labStart, 100, SpringLayout.WEST, this.getContentPane());
        this.add(this.txtStart);
        sprLayout.putConstraint(SpringLayout.NORTH, this.txtStart, 190, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.txtStart, 200, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labEnd);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labEnd, 220, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labEnd, 100, SpringLayout.WEST, this.getContentPane());
        this.add(this.txtEnd);
        sprLayout.putConstraint(SpringLayout.NORTH, this.txtEnd, 220, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.txtEnd, 200, SpringLayout.WEST, this.getContentPane());
     
        this.add(this.butReturn);
        // Both buttons share y 270, with Return at x 60 and Add at x 140.
        sprLayout.putConstraint(SpringLayout.NORTH, this.butReturn, 270, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butReturn, 60, SpringLayout.WEST, this.getContentPane());
               
        this.add(this.butAdd);
        sprLayout.putConstraint(SpringLayout.NORTH, this.butAdd, 270, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butAdd, 140, SpringLayout.WEST, this.getContentPane());
        
       // The title-bar close goes through close, so the AdminPanel is re-enabled before this
       // window is disposed.
       this.addWindowListener(new WindowAdapter() { 
           @Override
            public void windowClosing(final WindowEvent e) { 
                close();
            }
        });

        this.butAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                // When backAndSave rejects the input with EmptyFieldExc, its message is shown in
                // an error dialog on this window.
                try {
                    observer.backAndSave(panel);
                } catch (EmptyFieldExc ex) {
                    error(ex.getMessage());
                }
            }
        });
        
        this.butReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                // Return hands the AdminPanel to the observer with no field handling, unlike Add.
                observer.back(panel);
            }
        });
    }
    
    /**
     * Makes the four fields read-only; setText still works, so the setters can fill them
     * afterwards.
     */
    public void disableTexting() {
        this.txtHeader.setEditable(false);
        this.txtAuthor.setEditable(false);
        this.txtStart.setEditable(false);
        this.txtEnd.setEditable(false);
    }
    
    public void setHeader(final String title) {
        this.txtHeader.setText(title);
    }
    
    public void setAuthor(final String author) {
        this.txtAuthor.setText(author);
    }
    
    public void setStartDate(final String start) {
        this.txtStart.setText(start);
    }
    
    public void setEndDate(final String end) {
        this.txtEnd.setText(end);
    }
    
    /**
     * The getters return the field text exactly as typed and untrimmed, so a field holding only
     * spaces is not empty.
     */
    public String getHeader() {
        return this.txtHeader.getText();
    }
    
    public String getAuthor() {
        return this.txtAuthor.getText();
    }
    
    public String getStartDate() {
        return this.txtStart.getText();
    }
    
    public String getEndDate() {
        return this.txtEnd.getText();
    }
    
    /**
     * Re-enables the AdminPanel before disposing, so control returns to it; dispose frees this
     * window without ending the program.
     */
    public void close() {
        this.panel.setEnabled(true);
        this.dispose();
    }
    
    /**
     * Modal dialog centred on this window and titled with STR_ERROR.
     */
    public void error(final String message) {
        JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Callback for this window: setView links the implementer back to it, backAndSave and back
     * receive the AdminPanel to return to, and getMuseo gives the model.
     */
    public interface IAddObserver {
        
        void setView(AddExhibitionPanel view);
        
        void backAndSave(AdminPanel panel) throws EmptyFieldExc;
        
        void back(AdminPanel panel);

        IMuseo getMuseo();
        
    }
    
    /**
     * Only one observer is kept; a later call replaces the earlier one.
     */
    public void addObserver(final IAddObserver observer) {
            this.observer = observer;
    }

}
