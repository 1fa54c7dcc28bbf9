/*
 * Checked exception that only carries the message given to its constructor.
 */
package exceptions;

public class LoginExc extends Exception {
    
      private static final long serialVersionUID = 12L;
    
      public LoginExc(final String message) {
             super(message);
      }
}
