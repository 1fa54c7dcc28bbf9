/*
 * Checked exception whose message AddExhibitionPanel shows when backAndSave fails.
 */
package exceptions;

public class EmptyFieldExc extends Exception {
    
    private static final long serialVersionUID = 12L;
    
    public EmptyFieldExc(final String message) {
        super(message);
    }
}
