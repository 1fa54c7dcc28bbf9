/*
 * Base account keeping a username, a password and an exhibition list, all fixed at construction
 * and read back by the getters.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class User implements IUser, Serializable {
    
    private static final long serialVersionUID = 12L;
 
    private final String username;
    private final String password;
    private final List<IExhibition> exhibitions;
    
    public User(final String name, final String pwd, final List<IExhibition> list) {
        this.username = name;
        this.password = pwd;
        // Keeps the caller's list reference, not a copy, so changes made through Admin or Museo
        // are seen by every user sharing it.
        this.exhibitions = list;
    }
    
    @Override
    public String getUsername() {
        return this.username;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public List<IExhibition> getExhibitions() {
        return this.exhibitions;
    }

}
