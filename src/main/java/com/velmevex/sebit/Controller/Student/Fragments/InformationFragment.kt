/*
 * Shows a static information screen about joining live lessons, with a close button that triggers
 * back navigation, and hides the support action bar while the screen is visible. The view is
 * inflated only once and cached in rootView, so later onCreateView calls return that same view.
 * onViewCreated then rebinds _binding to the view, fills in the text and wires up the close
 * button. onDestroyView releases the binding and shows the action bar again.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.R
import com.velmevex.sebit.databinding.FragmentInformationBinding

class InformationFragment : BaseFragment() {
    /**
     * Nullable so that the view binding can be released in onDestroyView.
     */
    private var _binding: FragmentInformationBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // When rootView already exists from an earlier creation, inflation is skipped and the
        // cached view is returned, so _binding can still be null at this point until onViewCreated
        // sets it.
        if (rootView == null) {
            _binding = FragmentInformationBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to the passed view keeps binding usable even when onCreateView returned the
        // cached rootView without inflating it.
        _binding = FragmentInformationBinding.bind(view)

        // The text is built by concatenation, with the app name from R.string.app_name inserted in
        // three places. Double newlines separate paragraphs, and each bullet line ends with a
        // single newline.
        binding.tvDersLabInformation.text = "\n\n" +
                "Değerli öğrencimiz, \n\n" +
                " Canlı derse katılmak için yayın saati geldiğinde \"Yayını Başlat\" düğmesine tıklayınız. Canlı ders sayfasına yönlendirileceksiniz. \n\n" +
                " Canlı derse yayın saati öncesinden hazır olarak gelmeniz ve saati geldiğinde katılmanız önemlidir. Canlı ders yayınlarına cep telefonlarınızdan, bilgisayarlarınızdan ve tabletlerinizden herhangi ek bir uygulama gerektirmeden katılabilirsiniz. \n\n" +
                " Canlı dersiniz, sunum yapacak öğretmen yayını başlatmadan başlamayacaktır. Bu esnada ara bir sayfada yayının başlatılmasını bekliyor olacaksınız. \n\n" +
                " Öğretmen yayını başlattığında canlı dersin gerçekleştirileceği ekran karşınıza gelecektir. Bu ekranda öğretmeniniz ve diğer katılımcılarla birlikte dersinizi işleyeceksiniz. \n\n" +
                "Sınıfta olduğu gibi canlı dersimizde de uymamız gereken bazı kurallar var: \n\n" +
                "  ● Öğretmene bir soru sormak istediğinizde lütfen \"Soru Alanından (Q/A)\" sorunuzu iletiniz.\n" +
                "  ● Sorularınız yoruma yer bırakmayacak şekilde net ifadeler içermelidir.\n" +
                "  ● Sorularınız diğer katılımcıları rahatsız etmeyecek şekilde yazım, dil ve iletişim kurallarına uymalıdır.\n" +
                "  ● Canlı dersimizde öğretmenle iletişiminiz için sadece Soru (Q/A) ve Sohbet (Chat) alanı kullanılmalıdır. \"Söz İsteme\" özelliği kapalıdır.\n" +
                "  ● Öğretmen soru alanındaki her soruyu yanıtlamayabilir.\n" +
                "  ●  Yayın bitiminde ekranda paylaşılan anketi yanıtlamayı unutmayınız. \n" +
                "  ● Ürüne ve yayına dair görüşlerinizi bizimle paylaşmanızdan mutluluk duyarız. Bunun için Sohbet (Chat) alanını kullanabilirsiniz.\n\n" +
                "Canlı ders yayınlarımız kayıt altına alınmakta olup video kayıtları, yayın sonrasında " +
                getString(R.string.app_name) +
                " canlı ders detay sayfasında paylaşılacaktır. Detay sayfalarından daha önceki yayınları tekrar izleyebilirsiniz.\n\n" +
                " Canlı ders takvimini " + getString(R.string.app_name) + " Takvim sayfasından takip edip, dilediğiniz canlı derse kaydolabilirsiniz. \n\n" +
                "Canlı ders yayınlarına katılırken ve/veya yayın esnasında teknik bir sorun yaşamanız durumunda " +
                getString(R.string.app_name) +
                " İletişim adreslerinden bize ulaşabilirsiniz. \n\n Hepinize iyi dersler dileriz. \n\n"

        // Closing goes through the activity's back dispatcher, so any registered back callbacks
        // run just as they would for a system back press.
        binding.rfivClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Runs on every resume, so the action bar is hidden again each time the fragment returns to
     * the foreground.
     */
    override fun onResume(){
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * After _binding is cleared, reading binding throws. The action bar is shown again to undo the
     * hide done in onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    companion object {
        /**
         * @return A new instance of fragment InformationFragment.
         */
        @JvmStatic
        fun newInstance() =
            InformationFragment().apply {
                // The arguments bundle is attached but stays empty, since newInstance takes no
                // parameters.
                arguments = Bundle().apply {

                }
            }
    }
}
