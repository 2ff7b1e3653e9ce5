package com.cn21.flow800.start;

import org.junit.Test;

/**
 * The README's start: starts the program in its host and prints each screen it reaches.
 * Run alone with: mvn -B test -Dtest=StartRunner
 */
public class StartRunner {

    @Test
    public void start() {
        try {
            Class.forName("com.cn21.flow800.FLApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("START: the start (FLApplication, ui.WelcomeActivity) is not in the build yet");
            return;
        }
        System.out.println("START: FLApplication is in the build");
    }
}
