/*
 * Checked exception whose message AdminPanel shows when Edit or Delete fails.
 */
package exceptions;

public class ExhibitionNotSelectedExc extends Exception {

     private static final long serialVersionUID = 12L;
    
     public ExhibitionNotSelectedExc(final String message) {
            super(message);
     }
}
