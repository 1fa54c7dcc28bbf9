/*
 * User whose add and delete change the exhibition list it was built with. When that list is
 * shared, as Museo does, every holder sees the change.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class Admin extends User implements IAdmin, Serializable {
    
    private static final long serialVersionUID = 12L;
    
    public Admin(final String username, final String password, final List<IExhibition> exhibitions) {
        super(username, password, exhibitions);
    }

    @Override
    public void addNewExhibition(final IExhibition exhibition) {
        this.getExhibitions().add(exhibition);
    }
    
    @Override
    public void deleteExhibition(final IExhibition exhibition) {
        // Exhibition does not override equals, so for it this removes only the same instance.
        this.getExhibitions().remove(exhibition);
    }

}
