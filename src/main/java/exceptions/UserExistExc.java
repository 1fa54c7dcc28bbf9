/*
 * Checked exception that only carries the message given to its constructor.
 */
package exceptions;

public class UserExistExc extends Exception {
    
      private static final long serialVersionUID = 12L;
    
      public UserExistExc(final String message) {
             super(message);
      }
}
