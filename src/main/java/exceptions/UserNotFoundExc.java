/*
 * Checked exception that only carries the message given to its constructor.
 */
package exceptions;

public class UserNotFoundExc extends Exception {
    
      private static final long serialVersionUID = 12L;
    
      public UserNotFoundExc(final String message) {
             super(message);
      }
}
