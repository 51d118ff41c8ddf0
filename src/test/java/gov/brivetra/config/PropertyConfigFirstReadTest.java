/*
 * Checks that PropertyConfig's first load of its settings is complete when several threads ask at
 * the same moment. It writes a properties file of 20000 keys into an ohfsConfigs folder under a
 * temporary root and points setWaspath at that root. Eight threads then read the last key
 * together.
 */
package gov.brivetra.config;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs in a JVM of its own (see the pom), so the first read of the settings is this test's. */
public class PropertyConfigFirstReadTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@Test
	public void concurrentFirstReadsAllSeeTheFile() throws Exception {
		File config = new File(root.newFolder("ohfsConfigs"), "app-config.properties");
		PrintWriter out = new PrintWriter(config, "ISO-8859-1");
		// key19999 is written last, so a reader that saw a partly loaded set of settings would be
		// the one most likely to miss it.
		for (int i = 0; i < 20000; i++) {
			out.println("key" + i + "=value" + i);
		}
		out.close();
		PropertyConfig.setWaspath(root.getRoot().getPath());

		int threads = 8;
		// The barrier holds every thread until all eight have arrived, so their first getProperty
		// calls overlap.
		CyclicBarrier start = new CyclicBarrier(threads);
		ExecutorService pool = Executors.newFixedThreadPool(threads);
		List<Future<String>> reads = new ArrayList<Future<String>>();
		for (int i = 0; i < threads; i++) {
			reads.add(pool.submit(() -> {
				start.await();
				return PropertyConfig.getProperty("key19999");
			}));
		}
		for (Future<String> read : reads) {
			// get rethrows any exception from the thread, so a missing key, which getProperty
			// reports by throwing, also fails the test.
			assertEquals("value19999", read.get());
		}
		pool.shutdown();
	}
}
