/*
 * Plain holder for three int flow figures, used_percent, used_nondirect and residue_nondirect,
 * each with a getter and setter.
 */
package com.cn21.flow800.model;

public class FlowUsage {
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    int used_percent;
    int used_nondirect;
    int residue_nondirect;

    public int getUsed_nondirect() {
        return used_nondirect;
    }

    public void setUsed_nondirect(int used_nondirect) {
        this.used_nondirect = used_nondirect;
    }

    public int getResidue_nondirect() {
        return residue_nondirect;
    }

    public void setResidue_nondirect(int residue_nondirect) {
        this.residue_nondirect = residue_nondirect;
    }

    public int getUsed_percent() {
        return used_percent;
    }

    public void setUsed_percent(int used_percent) {
        this.used_percent = used_percent;
    }
}
