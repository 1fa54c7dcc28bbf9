/*
 * User that can add an exhibition to its exhibition list or remove one from it.
 */
package model;

public interface IAdmin extends IUser {
    
    void addNewExhibition(IExhibition exhibition);
    
    void deleteExhibition(IExhibition exhibition);

}
