// Stand-in for Play services' internal task listener registration (not served by any registry here).
package tasks;

public class ListenerRegistration {
    public final Object lock = new Object();
    public Object listener;
}
