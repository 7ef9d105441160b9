/*
 * JUnit tests that drive the plugin through the Server harness and check the tail of all printed
 * text. They cover startup, join and quit messages, the /bminfo inventory, click cancelling and
 * the banner command. Each test gets a fresh temporary plugins folder, so the bundled config is
 * copied anew.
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

	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server().run(new File("target/classes"), plugins.getRoot(), new Scanner(lines), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesConfig() throws Exception {
		assertEquals("Thanks For Using BetterMessages\n", run(""));
		assertTrue(new File(plugins.getRoot(), "BetterMessages/config.yml").isFile());
	}

	@Test
	public void joinGivesFirstJoinMessageThenJoinMessage() throws Exception {
		// The first join gets the first-join welcome, and the repeated join gets the plain join
		// message.
		assertTrue(run("join Steve\njoin Steve").endsWith("\n§6Welcome, Steve!\n§aSteve joined\n"));
	}

	@Test
	public void quitGivesLeaveMessage() throws Exception {
		assertTrue(run("join Steve\nquit Steve").endsWith("\n§cSteve left\n"));
	}

	@Test
	public void bminfoShowsMessagesOnlyToPlayersWithPermission() throws Exception {
		// Alex's /bminfo and the console's bminfo print nothing. Only Steve, who holds
		// bettermessages.info, opens the 36-slot inventory, which prints one line per filled slot.
		assertTrue(run("join Alex\nAlex /bminfo\nbminfo\njoin Steve bettermessages.info\nSteve /bminfo").endsWith(
				"Alex!\n§6Welcome, Steve!\n[Steve] opens §bBetterMessages, 36 slots\n0: GRASS §aSteve joined\n"
				+ "1: DIAMOND_ORE §6Welcome, Steve!\n2: DIAMOND §cSteve left\n"));
	}

	@Test
	public void clicksAreCancelledOnlyInTheMessagesInventory() throws Exception {
		// Steve's click lands in the opened messages inventory and is cancelled. Alex's click
		// lands in his own inventory, so it goes through.
		assertTrue(run("join Steve bettermessages.info\nSteve /bminfo\nclick Steve 0\njoin Alex\nclick Alex 0")
				.endsWith("\nClick cancelled\n§6Welcome, Alex!\nClick went through\n"));
	}

	@Test
	public void betterMessagesSendsTheBannerToConsoleAndPlayer() throws Exception {
		String banner = "§7-=-=-=-=-=-=-=-=§bBetterMessages§7=-=-=-=-=-=-=-=-\n";
		// /BetterMessages still matches because the harness compares command names ignoring case.
		// Lines sent to a player carry a [Steve] prefix.
		assertTrue(run("bettermessages\njoin Steve\nSteve /BetterMessages").endsWith("\n" + banner + "Made By ExampleDev\n"
				+ banner + "§6Welcome, Steve!\n[Steve] " + banner + "[Steve] Made By ExampleDev\n[Steve] " + banner));
	}
}
