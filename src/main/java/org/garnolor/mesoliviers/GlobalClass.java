/*
 * Keeps one Membre360 on the Application object, readable and replaceable by any code holding it.
 */
package org.garnolor.mesoliviers;

import android.app.Application;

import org.garnolor.mesoliviers.apiobjects.Membre360;

public class GlobalClass extends Application {

    /**
     * Null until first set.
     */
    private Membre360 currentUser;

    public Membre360 getCurrentUser(){
        return this.currentUser;
    }

    public void setCurrentUser(Membre360 guser){
        this.currentUser = guser;
    }
}
