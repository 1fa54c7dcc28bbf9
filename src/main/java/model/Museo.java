/*
 * Museum model whose admin, visitor and exhibition lists are all created empty in the constructor
 * and returned live, not copied, by the getters. The seeded users receive the museum's own
 * exhibition list, so adding or deleting through an admin changes what getExhibitions returns.
 */
package model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class Museo implements IMuseo, Serializable {

    private static final long serialVersionUID = 12L;
    
    private final List<IAdmin> admins;
    private final List<IVisitor> visitors;
    private final List<IExhibition> exhibitions;
    
    @Override
    public List<IAdmin> getAdmins() {
        return this.admins;
    }
    
    @Override
    public List<IVisitor> getVisitors() {
        return this.visitors;
    }
    
    @Override
    public List<IExhibition> getExhibitions() {
        return this.exhibitions;
    }
    
    
    public Museo() {
        this.admins = new LinkedList<>();
        this.visitors = new LinkedList<>();
        this.exhibitions = new LinkedList<>();
        // Seeds two admins and one visitor with fixed credentials; each one gets this.exhibitions
        // itself, so all of them and the museum share one list.
        final IAdmin admin1 = new Admin("Anna", "Bianchi", this.exhibitions);
        final IAdmin admin2 = new Admin("Giulia", "Verdi", this.exhibitions);
        final IVisitor visitor1 = new Visitor("user1", "pwd1", this.exhibitions);
        this.getAdmins().add(admin1);
        this.getAdmins().add(admin2);
        this.getVisitors().add(visitor1);
    }

    @Override
    public void addExhibition(final IExhibition exhibition, final String admin) {
        for (IAdmin adm : getAdmins()) {
            // Matches usernames exactly; with no match nothing is added, and if several admins
            // share the name the exhibition is added once per match.
            if (adm.getUsername().equals(admin)) {
                adm.addNewExhibition(exhibition);
            }
        }
    }
    
    @Override
    public void deleteExhibition(final IExhibition exhibition, final IAdmin admin) {
        // Removes the exhibition from that admin's own list, which for the seeded admins is the
        // museum's list.
        admin.deleteExhibition(exhibition);
    }
    
}
