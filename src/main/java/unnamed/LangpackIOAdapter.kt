package unnamed

import com.hankcs.hanlp.corpus.io.IIOAdapter
import com.hankcs.hanlp.corpus.io.ResourceIOAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * HanLP's data files from an installed language pack: a file the pack holds is read from [dir],
 * any other from HanLP's own bundled data. Caches HanLP writes go into [dir].
 */
class LangpackIOAdapter(private val dir: File) : IIOAdapter {
    private val bundled = ResourceIOAdapter()

    override fun open(path: String): InputStream {
        val file = File(dir, path)
        return if (file.isFile) FileInputStream(file) else bundled.open(path)
    }

    override fun create(path: String): OutputStream {
        val file = File(dir, path)
        file.parentFile?.mkdirs()
        return FileOutputStream(file)
    }
}
