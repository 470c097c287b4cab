package MitaTia;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * A schema is a property table plus a list of element rows, both looked up by upper-cased name
 * from static registries. Instances are created only through getSchema or getDefault.
 */
public class TSheetsSchema {
	/**
	 * The registered schema property tables, keyed by upper-cased schema name.
	 * @see #getSchema
	 */
	private static Hashtable<String, Hashtable<String, String>> schemaSets = new Hashtable<String, Hashtable<String, String>>();

	/**
	 * The registered schema element rows, keyed by upper-cased schema name.
	 * @see #getSchema
	 */
	private static Hashtable<String, List<String[]>> operationLists = new Hashtable<String, List<String[]>>();
	/**
	 * The property table of this instance, taken from the static schema sets.
	 * @see #getSchema
	 */
	private Hashtable<String,String> properties = new Hashtable<String, String>();
	/**
	 * The element rows of this instance, taken from the static operation lists.
	 * @see #getSchema
	 */ 
	private List<String[]> pairs  = new ArrayList<String[]>();
	
    /**
     * Prevents unexpected direct instantiation of a schema.
     * @see #getSchema
     */
    private TSheetsSchema() { }
    
    
	/**
	 * Returns the requested property from the TSheetsSchema Object, or null
	 * if no object identified as name exists.
	 * @param name Name of an entry in the schema properties.
	 * @return String Contents of the entry identified as name.
	 */
	public String getProperty(String name) {
		// A null or empty name returns null, the same result as a missing entry, so callers cannot
		// tell the two cases apart.
		if (name == null || name.length() <= 0)
			return null;
		String value = null;
		// Property keys are stored upper-cased, so this makes lookups case-insensitive. For
		// example, "path" and "Path" both find "PATH".
		String uName = name.toUpperCase();
		if (properties.containsKey(uName))
			value = (properties.get(uName));
		return value;
	}
	
    /**
     * Returns the element rows that are specific to this Schema.
     * @return List The element rows of this schema
     */
    public List<String[]> getRows() {
    	// The live list is returned, not a copy, so callers that modify it also change the
    	// registered rows.
    	return pairs;
    }

	
	
	/**
	 * Returns whether a named property is defined within
	 * the TSheetsSchema Object.
	 * @param name Name of an entry in the schema properties.
	 * @return boolean Whether there is an entry identified as name.
	 */
	public boolean hasProperty(String name) {
		// This relies on getProperty returning null only when the entry is absent, which holds
		// because a Hashtable cannot store null values.
		return ( null != getProperty(name) );
	}
	/**
	 * Returns the names of all properties of this schema.
	 * @return String[] An array of all the property names.
	 */
	public String[] getPropertyNames() {
		Enumeration enumeration = properties.keys();
		// The array is sized from the table before the keys are walked. Names come out in hash
		// order, not in registration order.
		String[] names = new String[properties.size()];
		int index = 0;
		while (enumeration.hasMoreElements())
			names[index++] = (String)enumeration.nextElement();
		return names;
	}
	
    /**
     * Returns the TSheets implementation of the schema.
     * @return TSheetsSchema The operating instance of the TSheets Schema
     * @exception SchemaException if the schema can not be assembled.
     */
    public static TSheetsSchema getDefault() throws SchemaException {
    	// "TSheets" is upper-cased by getSchema to "TSHEETS", the key registerDefaults uses for
    	// the element rows.
    	return getSchema("TSheets");
    }
    /**
     * Indicates if a SchemaSet has been regsitered for the supplied name.
     * @param name the name of the schema to be checked for.
     * @return boolean as to whether the schema is registered.
     */
    public static boolean isRegistered(String name) {
    	// This checks only the property tables, so a name with element rows but no property table
    	// reports as not registered. A null name throws.
    	String uname = name.toUpperCase();
    	return schemaSets.containsKey(uname);
    }
    /**
     * Returns the schema registered under the given name, or an empty schema
     * if none is registered.
     * @param name The name of a pre-defined Schema.
	 * @return TSheetsSchema The operating instance of the requested schema.
	 * @exception SchemaException if the schema can not be assembled.
     * @see #getDefault()
     */
    public static TSheetsSchema getSchema(String name)
        throws SchemaException {
    	// Upper-casing uses the default locale and throws on a null name. Lookups succeed only
    	// against keys stored in the same upper-cased form, such as "TSHEETS" from
    	// registerDefaults.
    	name = name.toUpperCase();
    	// A new instance is built on every call. An unregistered name still yields a schema, with
    	// the empty property table and row list set in the field initialisers, so callers never
    	// receive null.
    	TSheetsSchema schema = new TSheetsSchema();
    	if (schemaSets.containsKey(name)) {
	    	// The registered table and list are shared, not copied, so changes made through
	    	// getRows or to the table reach every schema obtained for this name.
	    	schema.properties = schemaSets.get(name);
	    	schema.pairs = operationLists.get(name);
    	}
    	return schema;
    }
    
    /**
     * Registers the element rows of the predefined TSheets schema.
	 */
	private static void registerDefaults() {
		List<String[]> operations = new ArrayList<String[]>();
		// The list is stored before it is filled. This is enough because the map holds the same
		// reference that addDefinitions appends to.
		operationLists.put("TSheets".toUpperCase(), operations);
		TSheetsSchema.addDefinitions(operations);
	}
	/**
	 * Adds the default table and view definitions to the given list.
	 */
	private static void addDefinitions(List<String[]> operations) {
		// Each row starts with its kind, "TABLE" or "VIEW", followed by alternating key and value
		// strings, so its length is always odd. The CurrentUser row, for example, holds 1 + 2 * 6
		// = 13 strings. Flag values are the strings "true" and "false", not booleans.
		operations.add(new String[] {
				"VIEW",
				"title", "CurrentTotalsReport",
				"description", "Report for the current totals (shift and day) along with additional information provided for those who are currently on the clock.",
				"other:path", "reports/current_totals", "other:isreport","true", "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		// Descriptions carry the "&service;" token unchanged, and the rows never replace it.
		operations.add(new String[] {
				"VIEW",
				"title", "CurrentUser",
				"description", "Query the current user details in &service;.",
				"other:path", "current_user",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		// Rows are listed in case-insensitive alphabetical order of title, and getRows returns
		// them in that order. New rows should keep to that order.
		operations.add(new String[] {
				"TABLE",
				"title", "CustomFieldItemFilters",
				"description", "Create, Update and Query the Custom Field Item Filters in &service;.",
				"other:path", "customfielditem_filters",
				"other:isInsertable", "true", "other:isUpdateable", "true", "other:isDeletable", "false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "CustomFieldItemJobCodeFilters",
				"description", "Query the Custom Field Item JobCode Filters in &service;.",
				"other:path", "customfielditem_jobcode_filters",
                "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "CustomFieldItems",
				"description", "Create, Update and Query the Custom Field Items in &service;.",
				"other:path", "customfielditems",
				"other:required", "CustomFieldId",
				"other:isInsertable", "true", "other:isUpdateable", "true", "other:isDeletable", "false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "CustomFieldItemUserFilters",
				"description", "Query the Custom Field Item User Filters in &service;.",
				"other:path", "customfielditem_user_filters",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "CustomFields",
				"description", "Create, Update and Query the Custom Fields in &service;.",
				"other:path", "customfields",
				"other:isInsertable", "true", "other:isUpdateable", "true", "other:isDeletable", "false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "EstimateItems",
				"description", "Create, Update and Query the Estimate Item in &service;.",
				"other:path", "estimate_items",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Estimates",
				"description", "Create, Update and Query the Estimates in &service;.",
				"other:path", "estimates",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Files",
				"description", "This table contains a list of file objects.",
				"other:path", "files",
                "other:isInsertable","false", "other:isUpdateable","true", "other:isDeletable","true"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "GeneralSettings",
				"description", "Retrieves a list of all effective settings associated with a single user.",
				"other:path", "effective_settings", "other:supportsClientSidePaging","false",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "GeofenceConfigs",
				"description", "Retrieves a list of all geofence configs.",
				"other:path", "geofence_configs",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "GeoLocations",
				"description", "Retrieves a list of all geofence configs.",
				"other:path", "geolocations",
				"other:isInsertable","true", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Groups",
				"description", "This table contains a list of all groups associated with your company.",
				"other:path", "groups",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "JobcodeAssignments",
				"description", "Returns a list of all jobcode assignments associated with users.",
				"other:path", "jobcode_assignments",
				"other:isInsertable","true", "other:isUpdateable","false", "other:isDeletable","true"
		});
		// Rows marked "other:isinternal" also carry an "other:customfieldrepeatElement" path
		// ending in "%". TimesheetsInternal follows the same layout.
		operations.add(new String[] {
				"TABLE",
				"title", "JobCodesInternal",
				"description", "This table contains a list of jobcodes associated with your company",
				"other:path", "jobcodes", "other:isinternal","true", "other:customfieldrepeatElement", "/results/jobcodes/%/",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "LastModifiedTimestamps",
				"description", "Retrieves a list of last_modified timestamps associated with each requested API endpoint.",
				"other:path", "last_modified_timestamps", "other:supportsClientSidePaging","false",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "LocationMaps",
				"description", "Retrieves a list of all locations maps associated with your company.",
				"other:path", "locations_map",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Locations",
				"description", "Retrieves a list of all locations associated with your company.",
				"other:path", "locations",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ManagedClients",
				"description", "Retrieves a list of managed clients available from your account.",
				"other:path", "managed_clients",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Notifications",
				"description", "Retrieves a list of notifications associated with your company.",
				"other:path", "notifications",
                "other:isInsertable","true", "other:isUpdateable","false", "other:isDeletable","true"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "PayrollReport",
				"description", "Payroll Report associated with a timeframe.",
				"other:path", "reports/payroll", "other:isreport","true", "other:requireddaterange","true",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "PayrollReportByJobCode",
				"description", "Payroll Report broken down by jobcode",
				"other:path", "reports/payroll_by_jobcode", "other:isreport","true", "other:requireddaterange","true",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ProjectActivities",
				"description", "Query the Project Activities in &service;.",
				"other:path", "project_activities",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ProjectActivityReadTimes",
				"description", "Update and Query the ProjectActivity read time in &service;.",
				"other:path", "project_activity_read_times",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		// The "other:required" value is a single name per row, as it is for CustomFieldItems and
		// ProjectNotes.
		operations.add(new String[] {
				"TABLE",
				"title", "ProjectActivityReplies",
				"description", "Create, Update and Query the Project Activity Replies in &service;.",
				"other:path", "project_activity_replies", "other:required", "ProjectActivityId",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ProjectEstimateDetailReport",
				"description", "Retrieves a project estimate detail report.",
				"other:path", "reports/project_estimate_detail", "other:isreport","true",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ProjectEstimateReport",
				"description", "Retrieves a project estimate report.",
				"other:path", "reports/project_estimate", "other:isreport","true",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "ProjectNotes",
				"description", "Create, Update and Query the Project Notes in &service;.",
				"other:path", "project_notes", "other:required", "ProjectId",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ProjectReport",
				"description", "Retrieves a project report.",
				"other:path", "reports/project", "other:isreport","true", "other:requireddaterange","true",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Projects",
				"description", "Create, Update and Query the Projects in &service;.",
				"other:path", "projects",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Reminders",
				"description", "Retrieves a list of reminders associated with your employees or company.",
				"other:path", "reminders", "other:supportsClientSidePaging","false",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "ScheduleCalendars",
				"description", "Retrieves a list of schedule calendars associated with your employees or company.",
				"other:path", "schedule_calendars",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "ScheduleEvents",
				"description", "Retrieves a list of schedule events associated with your employees or company.",
				"other:path", "schedule_events",
				"other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "TimeOffRequestEntries",
				"description", "Create, Update and Query the Time off Request Entries in &service;.",
				"other:path", "time_off_request_entries",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "TimeOffRequests",
				"description", "Create, Update and Query the Time off Requests in &service;.",
				"other:path", "time_off_requests",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"VIEW",
				"title", "TimesheetsDeleted",
				"description", "Query the Project Notes in &service;.",
				"other:path", "timesheets_deleted",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "TimesheetsInternal",
				"description", "This table contains a list of timesheet objects.",
				"other:path", "timesheets", "other:isinternal","true", "other:customfieldrepeatElement", "/results/timesheets/%/",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","true"
		});
		// UserPermissions and Users share the path "users", so a row is identified by its title,
		// not its path.
		operations.add(new String[] {
				"VIEW",
				"title", "UserPermissions",
				"description", "The rights assignable to an individual user.",
				"other:path", "users",
                "other:isInsertable","false", "other:isUpdateable","false", "other:isDeletable","false"
		});
		operations.add(new String[] {
				"TABLE",
				"title", "Users",
				"description", "Retrieves a list of all users associated with your company.",
				"other:path", "users",
                "other:isInsertable","true", "other:isUpdateable","true", "other:isDeletable","false"
		});
	}
}
