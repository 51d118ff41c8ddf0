/*
 * Checks AppEmailService and AppEmailManager on the email table, including the body kept as bytes.
 * Arbitrary byte values and a one-megabyte body must come back unchanged, and BYTE_ARRAY_TO_NULL
 * must clear the body on update. An example holding a created date of 00:30 must still find and
 * delete its row. A sort on the body column is refused with IllegalArgumentException before any
 * rows are returned.
 */
package gov.brivetra.config.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;
import gov.brivetra.config.persister.AppEmailPersister;
import gov.brivetra.config.service.AppEmailService;
import gov.brivetra.config.vo.AppEmail;
import gov.brivetra.config.vo.ValueObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AppEmailManagerTest {

	private final AppEmailService service = new AppEmailService();
	private final AppEmailManager manager = new AppEmailManager();

	@Before
	public void makeDatabase() throws Exception {
		StandInDatabase.make();
	}

	private static AppEmail email(String appCode, String name, String body) throws Exception {
		AppEmail email = new AppEmail();
		email.setAppCode(appCode);
		email.setEmailName(name);
		email.setSubject("About " + name);
		// A null body stays null instead of being encoded.
		email.setEmailBodyBlob(body == null ? null : body.getBytes("UTF-8"));
		return email;
	}

	@Test
	public void serviceListsSearchesAddsUpdatesAndDeletes() throws Exception {
		// 0xFF is not a valid UTF-8 byte, so this body comes back intact only if it is stored as
		// raw bytes; assertArrayEquals compares every byte.
		byte[] body = { 0, 1, 2, (byte) 0xFF, 'h', 'i' };
		AppEmail welcome = email("REP", "welcome", null);
		welcome.setEmailBodyBlob(body);
		service.addAppEmail(welcome);
		service.addAppEmail(email("REP", "reminder", "Remember"));
		assertEquals(2, service.listAllAppEmail().size());

		// "WELC" matches "welcome" on part of the name, regardless of case.
		List<AppEmail> found = service.searchAppEmail(email(null, "WELC", null));
		assertEquals(1, found.size());
		AppEmail stored = found.get(0);
		assertArrayEquals(body, stored.getEmailBodyBlob());

		stored.setSubject("Hello");
		service.updateAppEmail(stored);
		assertEquals("Hello", ((AppEmail) manager.findByPK(stored)).getSubject());

		service.deleteAppEmail(stored);
		assertEquals(1, service.listAllAppEmail().size());
	}

	@Test
	public void managerOrdersAndChoosesColumnsButRefusesUnknownSortColumns() throws Exception {
		manager.create(email("REP", "b", "2"));
		manager.create(email("OHFS", "a", "1"));

		AppEmail byCode = new AppEmail();
		// Lower-case order text is accepted. OHFS sorts before REP, so the descending sort puts
		// REP first.
		byCode.setOrderByMap("app_code desc");
		assertEquals("REP", ((AppEmail) manager.findAll(byCode).get(0)).getAppCode());

		AppEmail names = new AppEmail();
		// Only EMAIL_NAME is read, so subject and body come back null even though both were
		// stored.
		names.setNeededColumn(AppEmailPersister.EMAIL_NAME);
		names.setOrderByMap("EMAIL_NAME");
		AppEmail first = (AppEmail) manager.findNeedColumnObject(names).get(0);
		assertEquals("a", first.getEmailName());
		assertNull(first.getSubject());
		assertNull(first.getEmailBodyBlob());

		AppEmail unknown = new AppEmail();
		// EMAIL_BODY_BLOB is refused as a sort column even though it is a column of the email, and
		// the message names the rejected text.
		unknown.setOrderByMap("EMAIL_BODY_BLOB");
		try {
			manager.findByObject(unknown);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Invalid order by column: EMAIL_BODY_BLOB", e.getMessage());
		}
	}

	@Test
	public void readsALargeBodyWhole() throws Exception {
		// 1 << 20 is 1,048,576 bytes, all 'x', and the whole array must come back from findAll.
		byte[] body = new byte[1 << 20];
		Arrays.fill(body, (byte) 'x');
		AppEmail big = email("REP", "big", null);
		big.setEmailBodyBlob(body);
		manager.create(big);
		assertArrayEquals(body, ((AppEmail) manager.findAll().get(0)).getEmailBodyBlob());
	}

	@Test
	public void searchesAndDeletesByADateInTheMidnightHour() throws Exception {
		AppEmail welcome = email("REP", "welcome", "Hello");
		// 00:30 lies in the first hour after midnight. The example then carries this exact
		// timestamp as its only condition.
		welcome.setCreatedDate(Timestamp.valueOf("2026-01-02 00:30:00"));
		manager.create(welcome);
		AppEmail byDate = new AppEmail();
		byDate.setCreatedDate(welcome.getCreatedDate());
		assertEquals("welcome", ((AppEmail) manager.findByObject(byDate).get(0)).getEmailName());
		assertEquals(1, manager.deleteByObject(byDate));
	}

	@Test
	public void updateSetsTheBodyToNull() throws Exception {
		manager.create(email("REP", "welcome", "Hello"));
		AppEmail stored = (AppEmail) manager.findAll().get(0);
		// BYTE_ARRAY_TO_NULL makes update write SQL null into the body column.
		stored.setEmailBodyBlob(ValueObject.BYTE_ARRAY_TO_NULL);
		manager.update(stored);
		assertNull(((AppEmail) manager.findByPK(stored)).getEmailBodyBlob());
	}

	@Test
	public void deleteByObjectRefusesAnEmptyExample() throws Exception {
		manager.create(email("REP", "welcome", "Hello"));
		try {
			manager.deleteByObject(new AppEmail());
			fail();
		} catch (Exception e) {
			assertEquals("You can not delete all records of the table!", e.getMessage());
		}
		// With the name as the only condition, exactly the one stored row is deleted.
		assertEquals(1, manager.deleteByObject(email(null, "welcome", null)));
	}

	@Test
	public void batchesWriteEveryRow() throws Exception {
		List<ValueObject> rows = new ArrayList<ValueObject>();
		for (int i = 0; i < 3; i++) {
			rows.add(email("REP", "batch" + i, "Body " + i));
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchCreate(rows));

		rows = manager.findAll();
		assertEquals(3, rows.size());
		for (ValueObject row : rows) {
			((AppEmail) row).setSubject("changed");
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchUpdate(rows));
		AppEmail changed = new AppEmail();
		changed.setSubject("changed");
		// With only the subject set, the example matches all three updated rows.
		assertEquals(3, manager.findByObject(changed).size());

		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchDelete(manager.findAll()));
		assertNull(manager.findAll());
	}
}
