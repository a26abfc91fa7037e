// Stand-in for Play services' internal task hook (not served by any registry here).
package v7;

public class TaskSuccessHook {}
