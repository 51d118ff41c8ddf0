/*
 * Checks AppConfigService and AppConfigManager on APP_CONFIG. One AppConfig serves both as a row
 * and as a search example: its set fields become conditions, setOrderByMap adds sort columns in
 * call order, and setNeededColumn limits the columns read. String conditions match part of the
 * text regardless of case, as the searches for "ENV", "rep" and "a." show.
 */
package gov.brivetra.config.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gov.brivetra.StandInDatabase;
import gov.brivetra.config.persister.AppConfigPersister;
import gov.brivetra.config.service.AppConfigService;
import gov.brivetra.config.vo.AppConfig;
import gov.brivetra.config.vo.ValueObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AppConfigManagerTest {

	private final AppConfigService service = new AppConfigService();
	private final AppConfigManager manager = new AppConfigManager();

	@Before
	public void makeDatabase() throws Exception {
		StandInDatabase.make();
	}

	private static AppConfig config(String appCode, String name, String value) {
		AppConfig config = new AppConfig();
		config.setAppCode(appCode);
		config.setPropertyName(name);
		config.setPropertyValue(value);
		return config;
	}

	@Test
	public void serviceListsSearchesAddsUpdatesAndDeletes() throws Exception {
		service.addAppConfig(config("REP", "app.env", "test"));
		service.addAppConfig(config("REP", "app.version", "1.0"));
		assertEquals(2, service.listAllAppConfig().size());

		// "ENV" finds app.env but not app.version, so the name is matched on part of its text,
		// regardless of case.
		List<AppConfig> found = service.searchAppConfig(config(null, "ENV", null));
		assertEquals(1, found.size());
		AppConfig env = found.get(0);
		env.setPropertyValue("prod");
		service.updateAppConfig(env);
		// findByPK accepts either an id, as here, or a whole row object, as after the delete,
		// where it returns null.
		assertEquals("prod", ((AppConfig) manager.findByPK(env.getConfigId())).getPropertyValue());

		service.deleteAppConfig(env);
		assertNull(manager.findByPK(env));
		assertEquals(1, service.listAllAppConfig().size());
	}

	@Test
	public void managerOrdersChoosesColumnsAndFindsByWhere() throws Exception {
		manager.create(config("REP", "b.name", "2"));
		manager.create(config("REP", "a.name", "1"));

		AppConfig byName = new AppConfig();
		byName.setOrderByMap("PROPERTY_NAME");
		// Sorting by PROPERTY_NAME puts a.name first even though b.name was created first.
		assertEquals("a.name", ((AppConfig) manager.findAll(byName).get(0)).getPropertyName());

		AppConfig names = config("rep", null, null);
		// Only PROPERTY_NAME is read, so the other fields keep their defaults: null for the value
		// and Integer.MIN_VALUE for the id. The "desc" in the order text reverses the sort, so
		// b.name comes first.
		names.setNeededColumn(AppConfigPersister.PROPERTY_NAME);
		names.setOrderByMap("PROPERTY_NAME desc");
		AppConfig first = (AppConfig) manager.findNeedColumnObject(names).get(0);
		assertEquals("b.name", first.getPropertyName());
		assertNull(first.getPropertyValue());
		assertEquals(Integer.MIN_VALUE, first.getConfigId());

		// findByWhereClause takes the clause text, including the word "where".
		assertEquals(2, manager.findByWhereClause("where PROPERTY_VALUE is not null").size());
		// deleteByObject returns the number of rows deleted; "a." matches only a.name, leaving one
		// row.
		assertEquals(1, manager.deleteByObject(config(null, "a.", null)));
		assertEquals(1, manager.findAll().size());
	}

	@Test
	public void updateSetsAColumnToNull() throws Exception {
		manager.create(config("REP", "app.env", "test"));
		AppConfig env = (AppConfig) manager.findAll().get(0);
		// Setting STRING_TO_NULL_VALUE makes update write SQL null, as the read-back shows.
		env.setPropertyValue(ValueObject.STRING_TO_NULL_VALUE);
		manager.update(env);
		assertNull(((AppConfig) manager.findByPK(env)).getPropertyValue());
	}

	@Test
	public void deleteByObjectRefusesAnEmptyExample() throws Exception {
		manager.create(config("REP", "app.env", "test"));
		try {
			// An example with no field set would match every row, so deleteByObject throws and the
			// row stays.
			manager.deleteByObject(new AppConfig());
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
			rows.add(config("REP", "batch." + i, "v" + i));
		}
		// Each batch call returns one update count per row in list order: here 1 for each of the
		// three rows.
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchCreate(rows));

		rows = manager.findAll();
		assertEquals(3, rows.size());
		for (ValueObject row : rows) {
			((AppConfig) row).setPropertyValue("changed");
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchUpdate(rows));
		assertEquals(3, service.searchAppConfig(config(null, null, "changed")).size());

		assertArrayEquals(new int[] { 1, 1, 1 }, manager.batchDelete(manager.findAll()));
		// Once the table is empty, findAll returns null rather than an empty list.
		assertNull(manager.findAll());
	}
}
