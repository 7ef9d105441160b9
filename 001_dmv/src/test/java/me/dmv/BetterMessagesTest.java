/*
 * JUnit tests that load the plugin from target/classes into the Server harness, feed it console
 * lines and check what it prints. Each test gets a fresh temporary plugins folder and a new
 * Server, so config.yml is written anew and no player starts as having played before.
 */
package me.dmv;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BetterMessagesTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Takes one console command per line, such as "join Steve". Output is captured as UTF-8 so the
     * § colour prefix survives the comparison.
     */
    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server().run(new File("target/classes"), plugins.getRoot(), new Scanner(lines), new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesConfig() throws Exception {
        assertEquals("Thanks For Using BetterMessages!\n", run(""));
        assertTrue(new File(plugins.getRoot(), "BetterMessages/config.yml").isFile());
    }

    @Test
    public void returningPlayerGetsJoinMessage() throws Exception {
        // The second join finds Steve already known, so he counts as having played before.
        assertTrue(run("join Steve\njoin Steve").endsWith("\n§aSteve is back\n"));
    }

    @Test
    public void firstJoinWithDonatorPermissionGetsDonatorJoinMessage() throws Exception {
        // Alex is new but holds bettermessages.join.donator, and the donator text is expected
        // instead of the first-join welcome.
        assertTrue(run("join Steve\njoin Alex bettermessages.join.donator").endsWith("\n§6Welcome, Steve!\n§dWelcome, donator Alex!\n"));
    }

    @Test
    public void quitGetsPlayerLeaveMessage() throws Exception {
        assertTrue(run("join Steve\nquit Steve").endsWith("\n§cSteve left\n"));
    }
}
