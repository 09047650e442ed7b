package unnamed;

/** Something a pulse animation drives, from 0 (resting) to 1 (full). */
public interface PulseTarget {
    void setIntensity(float intensity);
}
