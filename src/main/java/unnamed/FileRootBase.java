package unnamed;

import java.io.File;

/**
 * 파일 루트입니다.
 */
public abstract class FileRootBase extends FileRoot {
	/**
	 * 생성자입니다.
	 *
	 * @param rootDir 루트 디렉토리
	 */
	public FileRootBase(File rootDir) {
		super(rootDir);
	}
}
