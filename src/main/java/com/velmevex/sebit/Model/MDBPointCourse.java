/*
 * Plain bean for one course's correct, wrong and net counts, written and read through setters and
 * getters.
 */
package com.velmevex.sebit.Model;

public class MDBPointCourse {
    private int correctCount;
    private int wrongCount;
    /**
     * The net is a float, while the correct and wrong counts are ints.
     */
    private float netCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public float getNetCount() {
        return netCount;
    }

    public void setId(String id) {

    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setNetCount(float netCount) {
        this.netCount = netCount;
    }
}
