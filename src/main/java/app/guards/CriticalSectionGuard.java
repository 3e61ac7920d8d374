package app.guards;

/** Runs work while holding a guard, so no other guarded work runs meanwhile. */
public interface CriticalSectionGuard {
}
