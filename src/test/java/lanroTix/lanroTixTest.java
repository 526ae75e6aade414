/*
 * Drives the plug-in through the stub Server: each run call builds a new Server on the same
 * temporary plugins folder, feeds it the given lines as console input and checks the whole printed
 * output against a regex. Because config.yml stays in that folder between runs of one test, later
 * runs see what earlier runs saved.
 */
package lanroTix;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class lanroTixTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	void run(String printed, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(out)).run(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		// String.matches needs the entire output to fit the regex, and the output itself is the
		// failure message, so a mismatch shows what was printed.
		assertTrue(out.toString(), out.toString().matches(printed));
	}

	@Test
	public void startTellsOfSavedPoll() throws Exception {
		// Any output passes; this run only saves the poll for the next one.
		run("(?s).*", "/startvote P");
		run("(?s).*Vote name: P.*", "Alex join");
	}

	@Test
	public void startvote() throws Exception {
		run("CONSOLE: .*poll Best map \n.*/endvote\nCONSOLE: /startvote <poll name>\n", "/startvote Best map", "/startvote");
	}

	@Test
	public void joinNoticeOnceDuringPoll() throws Exception {
		run("(CONSOLE.*\n){4}Alex: =+\nAlex: Hey! Please Vote! /vote\nAlex: Vote name: P \nAlex: =+\n", "Alex join", "/startvote P", "/startvote P", "Alex join");
	}

	@Test
	public void voteOncePerPoll() throws Exception {
		run(".*Sorry.*\n(C.*\n){2}.*Thanks.*\n.*twice!\n(C.*\n){2}.*Thanks.*\n",
				"Alex /vote Red", "/startvote P", "Alex /vote Red", "Alex /vote Blue", "/startvote P", "Alex /vote Green");
	}

	@Test
	public void endvoteByPlayer() throws Exception {
		run("[\\s\\S]*CONSOLE: .*player!\nAlex: .*closed all polls!\nAlex: Votes:\nAlex: \\{Alex=Red , Bob=Blue \\}\nAlex: .*No polls to end!\n",
				"/startvote P", "Alex /vote Red", "Bob /vote Blue", "/endvote", "Alex /endvote", "Alex /endvote", "Alex join");
	}
}
