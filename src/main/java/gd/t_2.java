package gd;

/** The options of a QR code scan, under the short name the code uses (QR codes, default prompt). */
public class t_2 {
}
