/*
 * Unpacks a single-column CV_32SC2 Mat into Mat objects built from the native addresses in its
 * rows, clearing the list first; other shapes go to OperationHelper.throwPrefixed.
 */
package unnamed;

import java.util.ArrayList;

import org.opencv.core.Mat;

public abstract class MatConverter {
	public static void matToMatList(Mat m1, ArrayList mL) {
		int m1_row = m1.rows();
		if (MatTypeConstant.CV_32SC2 == m1.type() && m1.cols() == 1) {
			mL.clear();
			int[] buff = new int[m1_row * 2];
			m1.k(buff);
			for (int i = 0; i < m1_row; i++) {
				// Each row holds one native address split into two ints.
				long addr = ((long) buff[i * 2] << 32) | (buff[i * 2 + 1] & 0xFFFFFFFFL);
				Mat add = new Mat(addr);
				mL.add(add);
			}
		}
		else {
			OperationHelper.throwPrefixed(m1, "CvType.CV_32SC2 != m.type() ||  m.cols()!=1\n");
		}
	}
}
