package injection;

/**
 * Marks an activity whose members are injected when it is created.
 */
public interface InjectableActivity {
}
