/*
 * Museum root holding admins, visitors and exhibitions; adding finds the admin by username, while
 * deleting takes the admin object.
 */
package model;

import java.util.List;

public interface IMuseo {
    
    List<IExhibition> getExhibitions();
    
    List<IVisitor> getVisitors();
    
    List<IAdmin> getAdmins();
    
    void addExhibition(IExhibition exhibition, String admin);
    
    void deleteExhibition(IExhibition exhibition, IAdmin administrator);
}
