/*
 * Account exposing a username, a password and a list of exhibitions.
 */
package model;

import java.util.List;

public interface IUser {
    
    String getUsername();

    String getPassword();
    
    List<IExhibition> getExhibitions();
    
}
