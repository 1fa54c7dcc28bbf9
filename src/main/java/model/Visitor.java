/*
 * Plain account with no behaviour beyond User, typed as IVisitor; its exhibition list is the one
 * passed in.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class Visitor extends User implements IVisitor, Serializable {
    
    private static final long serialVersionUID = 12L;

    public Visitor(final String username, final String password, final List<IExhibition> list) {
        super(username, password, list);
    }
}
