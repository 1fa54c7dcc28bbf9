/*
 * Read-only confirmation window that shows a visitor's name and one exhibition's title, author and
 * dates under a discount notice. It is built with its VisitorPanel, the exhibition's index and the
 * visitor name. The exhibition labels stay blank until createLabel reads the exhibition at that
 * index from the observer's museum. Return hands the VisitorPanel to an IBookObserver, while
 * closing the window re-enables that panel and disposes this one. addObserver has to be called
 * before createLabel is called or Return is pressed.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

import model.IMuseo;

public class BookingPanel extends JFrame {
    
    private static final long serialVersionUID = 12L;
    private static final String STR_ERROR = "ERROR";
    private static final String NAME = "MyMuseo - Ticket Booking";
    
    private final JLabel labEtichetta1;
    private final JLabel labEtichetta2;
    /**
     * labUno through labQuattro are fixed captions; labHeader, labAuthor, labStart and labEnd get
     * their values only in createLabel.
     */
    private final JLabel labUno;
    private final JLabel labHeader;
    private final JLabel labDue;
    private final JLabel labAuthor;
    private final JLabel labTre;
    private final JLabel labStart;
    private final JLabel labQuattro;
    private final JLabel labEnd;
    private final JLabel labRiassunto;
    private final JLabel labUser;
    private final JLabel labName;
    private final JButton butReturn;
    
    /**
     * Window this one was opened from; close re-enables it, and Return passes it to the observer.
     */
    private final VisitorPanel panel;
    private IBookObserver observer;
    /**
     * Position in getMuseo().getExhibitions(), fixed at construction; it must still be a valid
     * index when createLabel runs, or get throws IndexOutOfBoundsException.
     */
    private final int indice;
    private Font f;
    
    public BookingPanel(final VisitorPanel panel, final int indice, final String visitor) {
        super();
        this.labEtichetta1 = new JLabel("Dear User, if you want to enjoy a discount of 20% on the ticket price,");
        this.labEtichetta2 = new JLabel("you have to print this page and show it at the entrance.");
        this.labUno = new JLabel("Title:");
        this.labHeader = new JLabel();
        this.labDue = new JLabel("Author:");
        this.labAuthor = new JLabel();
        this.labTre = new JLabel("Start Date:");
        this.labStart = new JLabel();
        this.labQuattro = new JLabel("End Date:");
        this.labEnd = new JLabel();
        this.labRiassunto = new JLabel("Here the data of the exhibition booked");
        this.labUser = new JLabel("Name of the visitor:");
        this.labName = new JLabel();
        this.butReturn = new JButton("Return");
        
        this.panel = panel;
        this.indice = indice;
        // The visitor name is set now, but the exhibition fields wait for createLabel because no
        // observer exists yet during construction.
        this.labName.setText(visitor);
        this.setTitle(NAME);
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setSize(600, 500);
        this.setResizable(false);
        // Places the frame at (300, 170) and keeps the 600 x 500 size just set.
        this.setBounds(300, 170, this.getWidth(), this.getHeight());     
        final SpringLayout sprLayout = new SpringLayout();
        this.setLayout(sprLayout);
        
        this.f = new Font("Serif", Font.ITALIC, 16);
        this.labEtichetta1.setFont(this.f);
        this.labEtichetta2.setFont(this.f);
        this.labRiassunto.setFont(this.f);
        this.add(this.labEtichetta1);
        // The two notice lines sit at y 80 and y 100, with the second indented to x 120.
        sprLayout.putConstraint(SpringLayout.NORTH, this.labEtichetta1, 80, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labEtichetta1, 80, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labEtichetta2);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labEtichetta2, 100, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labEtichetta2, 120, SpringLayout.WEST, this.getContentPane());

        this.add(this.labUser);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labUser, 140, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labUser, 200, SpringLayout.WEST, this.getContentPane());
        this.add(this.labName);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labName, 140, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labName, 320, SpringLayout.WEST, this.getContentPane());
        
        this.add(this.labRiassunto);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labRiassunto, 190, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labRiassunto, 80, SpringLayout.WEST, this.getContentPane());

        this.add(this.labUno);
        // Captions sit in a column at x 200 and values at x 280, in four rows 20 px apart from y
        // 230 to y 290.
        sprLayout.putConstraint(SpringLayout.NORTH, this.labUno, 230, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labUno, 200, SpringLayout.WEST, this.getContentPane());
        this.add(this.labHeader);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labHeader, 230, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labHeader, 280, SpringLayout.WEST, this.getContentPane());

        this.add(this.labDue);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labDue, 250, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labDue, 200, SpringLayout.WEST, this.getContentPane());
        this.add(this.labAuthor);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labAuthor, 250, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labAuthor, 280, SpringLayout.WEST, this.getContentPane());

        this.add(this.labTre);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labTre, 270, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labTre, 200, SpringLayout.WEST, this.getContentPane());
        this.add(this.labStart);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labStart, 270, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labStart, 280, SpringLayout.WEST, this.getContentPane());

        this.add(this.labQuattro);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labQuattro, 290, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labQuattro, 200, SpringLayout.WEST, this.getContentPane());
        this.add(this.labEnd);
        sprLayout.putConstraint(SpringLayout.NORTH, this.labEnd, 290, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.labEnd, 280, SpringLayout.WEST, this.getContentPane());

        this.add(this.butReturn);
        sprLayout.putConstraint(SpringLayout.NORTH, this.butReturn, 350, SpringLayout.NORTH, this.getContentPane());
        sprLayout.putConstraint(SpringLayout.WEST, this.butReturn, 250, SpringLayout.WEST, this.getContentPane());

        // The title-bar close goes through close, so the VisitorPanel is re-enabled without
        // involving the observer.
        this.addWindowListener(new WindowAdapter() { 
            @Override
            public void windowClosing(final WindowEvent e) { 
                close();
            }
        });

        this.butReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {
                // Return hands the VisitorPanel to the observer rather than calling close.
                observer.back(panel);
            }
        });
    }
        
    /**
     * create the label used to show the data of the booked exhibition.
     */
    public void createLabel() {      
        // Each label looks up the list and the exhibition again. With index 2 and three
        // exhibitions, all four labels show the fields of the third one.
        this.labHeader.setText(this.observer.getMuseo().getExhibitions().get(this.indice).getHeader());
        this.labAuthor.setText(this.observer.getMuseo().getExhibitions().get(this.indice).getAuthor());
        this.labStart.setText(this.observer.getMuseo().getExhibitions().get(this.indice).getStartDate());
        this.labEnd.setText(this.observer.getMuseo().getExhibitions().get(this.indice).getEndDate());  
    }
        
    /**
     * Re-enables the VisitorPanel first, so it is usable once this window is disposed.
     */
    public void close() {
        this.panel.setEnabled(true);
        this.dispose();
    }
        
    /**
     * Modal error dialog centred on this window and titled with STR_ERROR.
     */
    public void error(final String message) {
        JOptionPane.showMessageDialog(this, message, STR_ERROR, JOptionPane.ERROR_MESSAGE);
    }
        
    /**
     * setView links the implementer to this window, back receives the VisitorPanel to return to,
     * and getMuseo supplies the model that createLabel reads.
     */
    public interface IBookObserver {
            
        void setView(BookingPanel view);
            
        void back(VisitorPanel panel);

        IMuseo getMuseo();
    }
    
    /**
     * Only one observer is kept; a later call replaces the earlier one.
     */
    public void addObserver(final IBookObserver observer) {
           this.observer = observer;
    }

}
