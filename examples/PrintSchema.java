import MitaTia.TSheetsSchema;

/**
 * Prints the definition rows of the default schema, then the script named on the command line, or
 * the names of all scripts when none is named.
 */
public class PrintSchema {
  public static void main(String[] args) throws Exception {
    TSheetsSchema schema = TSheetsSchema.getDefault();
    for (String[] row : schema.getRows()) {
      String title = null, path = null;
      for (int i = 1; i + 1 < row.length; i += 2) {
        if (row[i].equals("title")) title = row[i + 1];
        if (row[i].equals("other:path")) path = row[i + 1];
      }
      System.out.println(row[0] + " " + title + " " + path);
    }
    if (args.length == 0) {
      for (String name : schema.getPropertyNames()) System.out.println(name);
    } else {
      String script = schema.getProperty(args[0]);
      System.out.println(script != null ? script : "no script named " + args[0]);
    }
  }
}
