/*
 * Plain bean holding a single int score, with a getter and setter.
 */
package com.velmevex.sebit.Model;

public class MDBPointOBP {
    private int obp;

    public int getObp() {
        return obp;
    }

    public void setObp(int obp) {
        this.obp = obp;
    }
}
