/*
 * Checks AppLinkService and AppLinkManager on the link table. Beyond the search, ordering, column
 * selection and batch behaviour shared with the other managers, it checks what insert fills in on
 * its own. It also checks that an int condition left at Integer.MIN_VALUE is ignored, so a search
 * by name still finds a link whose order is 1.
 */
package gov.brivetra.config.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;
import gov.brivetra.config.persister.AppLinkPersister;
import gov.brivetra.config.service.AppLinkService;
import gov.brivetra.config.vo.AppLink;
import gov.brivetra.config.vo.ValueObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AppLinkManagerTest {

	private final AppLinkService service = new AppLinkService();
	private final AppLinkManager manager = new AppLinkManager();

	@Before
	public void makeDatabase() throws Exception {
		StandInDatabase.make();
	}

	private static AppLink link(String group, int order, String name) {
		AppLink link = new AppLink();
		link.setAppCode("REP");
		link.setLinkGroup(group);
		link.setOrderInGroup(order);
		link.setLinkName(name);
		link.setLinkUrl("/rep/" + name);
		return link;
	}

	@Test
	public void serviceListsSearchesAddsUpdatesAndDeletes() throws Exception {
		// Current time cut to whole seconds minus one second: 12:00:05.700 becomes 12:00:04.000.
		// The lower bound therefore still holds if the stored date has lost its fraction of a
		// second.
		long before = System.currentTimeMillis() / 1000 * 1000 - 1000;
		service.addAppLink(link("DOC", 1, "guide"));
		service.addAppLink(link("DOC", 2, "notes"));
		assertEquals(2, service.listAllAppLink().size());

		// Group is null and order is Integer.MIN_VALUE, so neither is a condition. "GUI" matches
		// guide's name, and "/rep/GUI" matches the start of its url regardless of case.
		AppLink guide = service.searchAppLink(link(null, Integer.MIN_VALUE, "GUI")).get(0);
		// the id comes from APP_LINK_SEQ; created-by and created date are defaulted
		assertEquals(1, guide.getLinkId());
		// Created-by is 1 even though link() never sets it.
		assertEquals(1, guide.getCreatedBy());
		assertTrue(guide.getCreatedDate().getTime() >= before);

		guide.setLinkUrl("/rep/help");
		service.updateAppLink(guide);
		assertEquals("/rep/help", ((AppLink) manager.findByPK(guide)).getLinkUrl());

		service.deleteAppLink(guide);
		assertEquals(1, service.listAllAppLink().size());
	}

	@Test
	public void managerOrdersAndChoosesColumns() throws Exception {
		manager.create(link("DOC", 2, "notes"));
		manager.create(link("DOC", 1, "guide"));

		AppLink inOrder = link("DOC", Integer.MIN_VALUE, "");
		// Sorting by ORDER_IN_GROUP puts guide (order 1) first although it was inserted second.
		inOrder.setOrderByMap("ORDER_IN_GROUP");
		assertEquals("guide", ((AppLink) manager.findByObject(inOrder).get(0)).getLinkName());

		AppLink names = new AppLink();
		// Only LINK_NAME is read, so the url comes back null and the id keeps Integer.MIN_VALUE.
		names.setNeededColumn(AppLinkPersister.LINK_NAME);
		AppLink first = (AppLink) manager.findNeedColumnObject(names).get(0);
		assertNull(first.getLinkUrl());
		assertEquals(Integer.MIN_VALUE, first.getLinkId());
	}

	@Test
	public void searchesByADateInTheMidnightHour() throws Exception {
		AppLink guide = link("DOC", 1, "guide");
		// 00:30 is in the first hour after midnight. The example then uses this exact timestamp as
		// its only condition.
		guide.setCreatedDate(Timestamp.valueOf("2026-01-02 00:30:00"));
		manager.create(guide);
		AppLink byDate = new AppLink();
		byDate.setCreatedDate(guide.getCreatedDate());
		assertEquals("guide", ((AppLink) manager.findByObject(byDate).get(0)).getLinkName());
	}

	@Test
	public void updateSetsAColumnToNull() throws Exception {
		AppLink guide = link("DOC", 1, "guide");
		guide.setDesc("The guide");
		manager.create(guide);
		guide = (AppLink) manager.findAll().get(0);
		// STRING_TO_NULL_VALUE makes update write SQL null into the description.
		guide.setDesc(ValueObject.STRING_TO_NULL_VALUE);
		manager.update(guide);
		assertNull(((AppLink) manager.findByPK(guide)).getDesc());
	}

	@Test
	public void deleteByObjectRefusesAnEmptyExample() throws Exception {
		manager.create(link("DOC", 1, "guide"));
		try {
			manager.deleteByObject(new AppLink());
			fail();
		} catch (Exception e) {
			assertEquals("You can not delete all records of the table!", e.getMessage());
		}
		assertEquals(1, manager.findAll().size());
	}

	@Test
	public void batchesWriteEveryRow() throws Exception {
		List<ValueObject> rows = new ArrayList<ValueObject>();
		for (int i = 0; i < 3; i++) {
			rows.add(link("BATCH", i, "link" + i));
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchCreate(rows));

		rows = manager.findAll();
		assertEquals(3, rows.size());
		for (ValueObject row : rows) {
			// batchCreate also fills created-by with 1 on each row.
			assertEquals(1, ((AppLink) row).getCreatedBy());
			((AppLink) row).setDesc("changed");
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchUpdate(rows));
		AppLink changed = new AppLink();
		changed.setDesc("changed");
		// With the description as the only condition, the example matches all three updated rows.
		assertEquals(3, manager.findByObject(changed).size());

		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchDelete(manager.findAll()));
		// After the batch delete the table is empty, and findAll returns null.
		assertNull(manager.findAll());
	}
}
