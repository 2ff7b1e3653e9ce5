package com.cn21.flow800.wallet.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How the wallet's balance row shows a balance in M: M below 1024, G below 1024 G, T capped at 99. */
public class WalletBalanceTest {

    static String shown(int megabytes) {
        WalletBalance b = new WalletBalance();
        b.setBalance(megabytes);
        return b.getBalanceFormat() + b.getBalanceUnit();
    }

    @Test
    public void unitsStepAt1024AndTerabytesAreCapped() {
        assertEquals("1023M", shown(1023));
        assertEquals("1.00G", shown(1024));
        assertEquals("1.50G", shown(1536));
        // 1048566 / 1024 = 1023.990..., shown with two decimals.
        assertEquals("1023.99G", shown(1024 * 1024 - 10));
        assertEquals("3.00T", shown(3 * 1024 * 1024));
        // Integer.MAX_VALUE M is about 2048 T, capped to 99.00T.
        assertEquals("99.00T", shown(Integer.MAX_VALUE));
    }
}
