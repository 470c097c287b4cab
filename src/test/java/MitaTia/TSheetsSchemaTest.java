/*
 * Exercises TSheetsSchema through its static lookups and its script and row accessors. Both the
 * default schema and the one fetched by name hold 56 scripts and 40 definition rows, while an
 * unregistered name yields an empty schema. Script names are upper-cased yet found in any case,
 * and each definition row matches an RSD script whose info tag repeats its title and path.
 */
package MitaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TSheetsSchemaTest {

  /** Returns the value that follows key in a definition row, or null. */
  private static String value(String[] row, String key) {
    // Pairs start at index 1 because index 0 holds the row kind, and the i + 1 bound drops a
    // trailing key with no value, so {"VIEW", "title"} gives null.
    for (int i = 1; i + 1 < row.length; i += 2)
      if (row[i].equals(key)) return row[i + 1];
    return null;
  }

  @Test
  public void defaultSchemaHoldsEveryScriptAndRow() throws SchemaException {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    assertEquals(56, schema.getPropertyNames().length);
    assertEquals(40, schema.getRows().size());
    TSheetsSchema byName = TSheetsSchema.getSchema("tSheets");
    assertEquals(56, byName.getPropertyNames().length);
    assertEquals(40, byName.getRows().size());
  }

  @Test
  public void onlyTheDefaultNameIsRegistered() throws SchemaException {
    assertTrue(TSheetsSchema.isRegistered("tsheets"));
    assertFalse(TSheetsSchema.isRegistered("Other"));
    // An unregistered name still returns a schema object rather than throwing, just one with no
    // scripts and no rows.
    TSheetsSchema other = TSheetsSchema.getSchema("Other");
    assertNotNull(other);
    assertEquals(0, other.getPropertyNames().length);
    assertTrue(other.getRows().isEmpty());
    assertNull(other.getProperty("USERS.RSD"));
  }

  @Test
  public void readsOneScriptByFileNameInAnyCase() throws SchemaException {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    String users = schema.getProperty("Users.Rsd");
    assertTrue(users.contains("<rsb:info title=\"Users\" "));
    assertTrue(schema.hasProperty("uploadFile.rsb"));
  }

  @Test
  public void listsScriptNamesInUpperCase() throws SchemaException {
    List<String> names = Arrays.asList(TSheetsSchema.getDefault().getPropertyNames());
    assertTrue(names.contains("USERS.RSD"));
    assertTrue(names.contains("UPLOADFILE.RSB"));
    for (String name : names) {
      assertEquals(name.toUpperCase(), name);
      assertTrue(name, name.endsWith(".RSD") || name.endsWith(".RSB"));
    }
  }

  @Test
  public void listsDefinitionRowsInTitleOrder() throws SchemaException {
    List<String[]> rows = TSheetsSchema.getDefault().getRows();
    assertEquals(Arrays.asList("VIEW", "title", "CurrentTotalsReport"), Arrays.asList(rows.get(0)).subList(0, 3));
    String previous = "";
    for (String[] row : rows) {
      assertTrue(row[0].equals("TABLE") || row[0].equals("VIEW"));
      // An odd length follows from one kind entry plus whole key and value pairs.
      assertEquals(1, row.length % 2);
      // Starting from the empty string, titles must rise strictly ignoring case, so a duplicate
      // title fails.
      assertTrue(value(row, "title").compareToIgnoreCase(previous) > 0);
      previous = value(row, "title");
    }
  }

  @Test
  public void everyRowHasAScriptWithItsTitleAndPath() throws SchemaException {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    for (String[] row : schema.getRows()) {
      String title = value(row, "title");
      // The script name is built from the title, so title Users maps to USERS.RSD.
      String script = schema.getProperty(title.toUpperCase() + ".RSD");
      assertNotNull(title, script);
      assertTrue(title, script.contains(" title=\"" + title + "\""));
      assertTrue(title, script.contains(" other:path=\"" + value(row, "other:path") + "\""));
    }
  }

  @Test
  public void everyScriptIsOneWholeDocument() throws SchemaException {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    for (String name : schema.getPropertyNames()) {
      String script = schema.getProperty(name);
      // A script opens with either the api or the rsb prefix, and the later checks use whichever
      // one it starts with.
      String prefix = script.startsWith("<api:script") ? "api" : "rsb";
      assertTrue(name, script.startsWith("<" + prefix + ":script xmlns:" + prefix + "="));
      assertTrue(name, script.endsWith("</" + prefix + ":script>"));
      // A limit of -1 keeps trailing empty pieces, so the piece count minus one counts every
      // occurrence, even one that ends the string.
      assertEquals(name, 1, script.split("<" + prefix + ":script xmlns", -1).length - 1);
      assertEquals(name, 1, script.split("<" + prefix + ":info ", -1).length - 1);
      assertEquals(name, 1, script.split("</" + prefix + ":info>", -1).length - 1);
    }
  }

  @Test
  public void missingNamesGiveNullAndFalse() throws SchemaException {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    // Null, empty and unknown names must all give null and false without throwing.
    for (String name : new String[] { null, "", "NOSUCH.RSD" }) {
      assertNull(schema.getProperty(name));
      assertFalse(schema.hasProperty(name));
    }
  }
}
