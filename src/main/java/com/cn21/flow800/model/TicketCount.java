package com.cn21.flow800.model;

/**
 * The user's ticket count shown on the mine tab; -1 when the server's value was unreadable.
 */
public class TicketCount {

    /**
     * Check for -1 (unreadable) before showing the number.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
