package w;

/** A device quirk: a known fault of some devices that the camera code works around. */
public interface m_2 {
}
